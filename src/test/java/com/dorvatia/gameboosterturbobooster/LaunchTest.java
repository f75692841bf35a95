package com.dorvatia.gameboosterturbobooster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import com.dorvatia.gameboosterturbobooster.datamanager.DataManager;
import com.dorvatia.gameboosterturbobooster.datamanager.DataSet;
import com.dorvatia.gameboosterturbobooster.welcome.WelcomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void firstLaunchOpensWelcomeWhoseStartNowGrantsCreditsAndOpensMain() {
        Fixtures.denyRoot();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(main.isFinishing());
        assertEquals(WelcomeActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        welcome.findViewById(R.id.welcome_start_now).performClick();

        DataManager data = new DataManager(app);
        assertEquals(7, data.getCredit());
        assertFalse(data.getBoolean(DataSet.IS_FIRST_BOOT, true));
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(welcome.isFinishing());
    }

    @Test
    public void laterLaunchShowsMainScreen() {
        new DataManager(app).setBoolean(DataSet.IS_FIRST_BOOT, false);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertFalse(main.isFinishing());
        assertTrue(main.findViewById(R.id.pager).isShown());
    }
}
