package com.dorvatia.gameboosterturbobooster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorvatia.gameboosterturbobooster.datamanager.DataManager;
import com.dorvatia.gameboosterturbobooster.datamanager.DataSet;
import com.dorvatia.gameboosterturbobooster.menu.AboutActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    @Before
    public void notFirstBoot() {
        new DataManager(RuntimeEnvironment.getApplication()).setBoolean(DataSet.IS_FIRST_BOOT, false);
    }

    @Test
    public void mainScreenShowsBothTabTitlesAndPages() {
        Fixtures.denyRoot();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewGroup strip = (ViewGroup) main.findViewById(R.id.tab_strip);
        List<CharSequence> titles = new ArrayList<>();
        for (int i = 0; i < strip.getChildCount(); i++) {
            titles.add(((TextView) strip.getChildAt(i)).getText());
        }
        assertTrue(titles.toString(), titles.contains("Modes") && titles.contains("Root"));
        assertTrue(main.findViewById(R.id.button_ultra_mode1).isShown());
        ((ViewPager) main.findViewById(R.id.pager)).setCurrentItem(1, false);
        assertTrue(main.findViewById(R.id.root_mode_status).isShown());
        assertNotNull(MainActivity.mInterstitialAd);
    }

    @Test
    public void aboutItemOpensAboutWhoseLinksOpen() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(main).clickMenuItem(R.id.action_about);
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(AboutActivity.class.getName(), started.getComponent().getClassName());

        AboutActivity about = Robolectric.buildActivity(AboutActivity.class, started).setup().get();
        assertEquals("1.1.13", Fixtures.textOf(about, R.id.about_version_tw));
        Fixtures.click(about, "GitHub");
        Intent link = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("https://github.com/jdoe", link.getDataString());
    }

    @Test
    public void rootTabShowsRootActiveTextsWhenRootIsGiven() throws Exception {
        Fixtures.grantRoot();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        for (int wait = 0; wait < 100 && !Fixtures.textOf(main, R.id.root_mode_status).equals(main.getString(R.string.root_mode_active)); wait++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(main.getString(R.string.root_mode_active), Fixtures.textOf(main, R.id.root_mode_status));
        assertEquals(main.getString(R.string.root_mode_active_description), Fixtures.textOf(main, R.id.root_mode_status_description));
    }

    @Test
    public void rootCheckThatEndsAfterTheScreenIsGoneDoesNotCrash() throws Exception {
        Fixtures.grantRoot();
        List<Runnable> checks = new ArrayList<>();
        ShadowPausedAsyncTask.overrideExecutor(checks::add);
        Robolectric.buildActivity(MainActivity.class).setup().pause().stop().destroy();
        assertEquals(1, checks.size());
        checks.get(0).run();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
