package com.dorvatia.gameboosterturbobooster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.dorvatia.gameboosterturbobooster.boosterengine.BoosterService;
import com.dorvatia.gameboosterturbobooster.credits.CreditMarketActivity;
import com.dorvatia.gameboosterturbobooster.datamanager.DataManager;
import com.dorvatia.gameboosterturbobooster.datamanager.DataSet;
import com.dorvatia.gameboosterturbobooster.terminal.MovieScreen;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class BoostModesTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final DataManager data = new DataManager(app);
    private MainActivity main;

    @Before
    public void rootedMainScreen() throws Exception {
        Fixtures.grantRoot();
        data.setBoolean(DataSet.IS_FIRST_BOOT, false);
    }

    private void click(int id) {
        if (main == null) {
            main = Robolectric.buildActivity(MainActivity.class).setup().get();
        }
        main.findViewById(id).performClick();
    }

    private Intent movieStarted(int run) {
        Intent movie = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(MovieScreen.class.getName(), movie.getComponent().getClassName());
        assertEquals(run, movie.getIntExtra("run", 0));
        return movie;
    }

    private void assertServiceStarted() {
        assertEquals(BoosterService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void ultraWithCreditsAgreedRunsMovieThenAppliesModeAndTakesCredits() {
        data.setCredit(5);
        click(R.id.button_ultra_mode1);
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        shadowOf(main).receiveResult(movieStarted(1), 1987, new Intent());
        assertEquals(2, data.getCurrentMode());
        assertServiceStarted();
        assertEquals(2, data.getCredit());
    }

    @Test
    public void ultraWithTooFewCreditsOffersTheCreditMarket() {
        data.setCredit(1);
        click(R.id.button_ultra_mode1);
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals(main.getString(R.string.credit_not_enough), dialog.getTitleView().getText().toString());
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        assertEquals(CreditMarketActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void highRunsMovieThenAppliesModeForFree() {
        data.setCredit(0);
        click(R.id.button_high_mode1);
        shadowOf(main).receiveResult(movieStarted(2), 1988, new Intent());
        assertEquals(1, data.getCurrentMode());
        assertServiceStarted();
        assertEquals(0, data.getCredit());
    }

    @Test
    public void noBoostSaysAlreadyDisabledAtZeroAndOtherwiseAppliesAtOnce() {
        click(R.id.button_no_mode1);
        assertEquals(main.getString(R.string.already_disabled), ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(app).getNextStartedService());

        data.setCurrentMode(1);
        click(R.id.button_no_mode1);
        assertEquals(0, data.getCurrentMode());
        assertServiceStarted();
    }

    @Test
    public void withoutRootModeButtonsShowTheTipBelowTheFab() {
        Fixtures.denyRoot();
        data.setCredit(5);
        click(R.id.button_ultra_mode1);
        ArrayList<View> tips = new ArrayList<>();
        main.getWindow().getDecorView().findViewsWithText(tips, main.getString(R.string.no_root_but_use_launcher_tip), View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, tips.size());
        View fab = main.findViewById(R.id.fab);
        assertEquals(fab.getBottom(), ((ViewGroup.MarginLayoutParams) tips.get(0).getLayoutParams()).topMargin);
        assertEquals(null, ShadowDialog.getLatestDialog());
        assertEquals(0, data.getCurrentMode());
    }

    @Test
    public void helpDialogOkShowsTheInterstitial() {
        click(R.id.button_high_mode_help);
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals(main.getString(R.string.high_mode_help), dialog.getContentView().getText().toString());
        assertFalse(ShadowLog.getLogsForTag("InterstitialAd").size() > 0);
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        assertTrue(ShadowLog.getLogsForTag("InterstitialAd").size() > 0);
    }
}
