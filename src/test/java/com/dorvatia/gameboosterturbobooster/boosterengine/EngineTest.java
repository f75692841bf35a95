/*
 * Robolectric tests of the booster engine's four paths. setMode sends the chosen mode's
 * MODE_COMMANDS lines to the root shell. BoosterService shows an ongoing notification for the
 * saved mode and stops at mode 0. Tapping that notification opens DisableModeHelperActivity, which
 * turns everything off. A boot broadcast resets the saved mode. The tests share one application,
 * so `data` and `notifications` see the same saved mode and posted notifications as the code under
 * test.
 */
package com.dorvatia.gameboosterturbobooster.boosterengine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.dorvatia.gameboosterturbobooster.Fixtures;
import com.dorvatia.gameboosterturbobooster.datamanager.DataManager;
import com.dorvatia.gameboosterturbobooster.notification.DisableModeHelperActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNotificationManager;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class EngineTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final DataManager data = new DataManager(app);
    private final ShadowNotificationManager notifications =
            shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));

    @Test
    public void setModeSendsEachModesOwnLinesThroughTheRootShell() throws Exception {
        // Root must be granted before setMode, since the last block shows that without root
        // nothing reaches the shell.
        Fixtures.grantRoot();
        // A new manager per mode; the expected command id is 10 + mode (10, 11, 12), so each
        // mode's lines are checked under its own id.
        for (int mode = 0; mode < 3; mode++) {
            new BoosterModeManager(app).setMode(mode);
            assertEquals(Arrays.asList(BoosterModeManager.MODE_COMMANDS[mode]),
                    Fixtures.rootShellLines(10 + mode, BoosterModeManager.MODE_COMMANDS[mode].length));
        }
        // Makes sure the mode tables really differ, so the per-mode checks above can't pass with
        // one shared list.
        assertNotEquals(BoosterModeManager.MODE_COMMANDS[1][0], BoosterModeManager.MODE_COMMANDS[0][0]);

        Fixtures.denyRoot();
        // Clears the log so the id-12 lines that mode 2 sent in the loop above don't count for the
        // denied-root call.
        ShadowLog.reset();
        new BoosterModeManager(app).setMode(2);
        assertEquals(0, Fixtures.rootShellLines(12, 1).size());
    }

    @Test
    public void serviceShowsTheModesNotificationAndAtZeroCancelsItAndStops() {
        data.setCurrentMode(2);
        // startCommand(0, 1) passes flags 0 and start id 1 after onCreate.
        BoosterService service = Robolectric.buildService(BoosterService.class).create().startCommand(0, 1).get();
        assertEquals(1, notifications.size());
        Notification shown = notifications.getAllNotifications().get(0);
        // Saved mode 2 must give the "Ultra mode" title.
        assertEquals("Ultra mode", shown.extras.getString(Notification.EXTRA_TITLE));
        assertTrue((shown.flags & Notification.FLAG_ONGOING_EVENT) != 0);
        // The notification's tap target must be the helper activity that the next test drives.
        assertEquals(DisableModeHelperActivity.class.getName(),
                shadowOf(shown.contentIntent).getSavedIntent().getComponent().getClassName());

        data.setCurrentMode(0);
        // Calls onStartCommand directly with a null intent, so the service must take the mode from
        // DataManager, not from the intent.
        service.onStartCommand(null, 0, 2);
        assertEquals(0, notifications.size());
        assertTrue(shadowOf(service).isStoppedBySelf());
    }

    @Test
    public void notificationTapTurnsEverythingOff() {
        data.setCurrentMode(1);
        Robolectric.buildService(BoosterService.class).create().startCommand(0, 1);
        assertEquals(1, notifications.size());

        // setup() runs the activity through create, start and resume; by then it must have reset
        // the mode, removed the notification and called finish.
        DisableModeHelperActivity helper = Robolectric.buildActivity(DisableModeHelperActivity.class).setup().get();
        assertEquals(0, data.getCurrentMode());
        assertEquals(0, notifications.size());
        assertTrue(helper.isFinishing());
    }

    @Test
    public void bootResetsTheSavedMode() {
        data.setCurrentMode(2);
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        // sendBroadcast only queues delivery on the main looper; idling runs the boot receiver
        // before the mode is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, data.getCurrentMode());
    }
}
