/*
 * Robolectric tests of MovieScreen, which lists boost steps over fake time and finishes with a
 * result code tied to its "run" extra. With run 1 the steps appear one per second and the code is
 * 1987. With run 2 every step is listed at once and the code is 1988. Time moves only when the
 * tests idle the main looper.
 */
package com.dorvatia.gameboosterturbobooster.terminal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ListAdapter;

import com.dorvatia.gameboosterturbobooster.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MovieScreenTest {

    private MovieScreen start(int run) {
        // The "run" extra picks the boost list: 1 for the ulta_boost_arr steps, 2 for
        // high_boost_arr.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MovieScreen.class).putExtra("run", run);
        // setup() drives the activity to resumed, so rows added on creation are already in the
        // adapter.
        return Robolectric.buildActivity(MovieScreen.class, intent).setup().get();
    }

    /** Runs the main looper second by second, so that each step posts the next in time. */
    private static void seconds(int count) {
        for (int i = 0; i < count; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
    }

    @Test
    public void ultraRunListsOneStepASecondWithDeviceInfoAndFinishesWith1987() {
        MovieScreen screen = start(1);
        ListAdapter list = ((MovieScreenCustomListView) screen.findViewById(R.id.lv)).getAdapter();
        String[] labels = screen.getResources().getStringArray(R.array.ulta_boost_arr);
        // Before any time passes, only the first row is there.
        assertEquals(1, list.getCount());
        seconds(1);
        // After one second the first step adds two rows (1 + 2 = 3), with its label at index 1.
        assertEquals(3, list.getCount());
        assertEquals(labels[0], list.getItem(1));
        seconds(3);
        assertEquals(12, list.getCount()); // steps 1 to 3 add CPU, memory and services rows
        assertEquals(labels[1], list.getItem(3));
        assertEquals(null, list.getItem(5)); // no /system/bin/cat here
        assertTrue(((String) list.getItem(8)).contains("Total Available Memory"));
        // The fourth label sits at index 9, after the device rows of the earlier steps, which
        // shows the step labels are not at a fixed stride.
        assertEquals(labels[3], list.getItem(9));
        seconds(2);
        // Six seconds in, the activity is still open, so the finish comes in the seventh second,
        // not earlier.
        assertFalse(screen.isFinishing());
        seconds(1);
        assertTrue(screen.isFinishing());
        // Run 1 ends with result code 1987.
        assertEquals(1987, shadowOf(screen).getResultCode());
    }

    @Test
    public void highRunListsEveryStepAtOnceAndFinishesWith1988() {
        MovieScreen screen = start(2);
        ListAdapter list = ((MovieScreenCustomListView) screen.findViewById(R.id.lv)).getAdapter();
        // Run 2 adds everything during setup: one first row plus two rows per label, so 4 labels
        // would give 9 rows.
        assertEquals(1 + 2 * screen.getResources().getStringArray(R.array.high_boost_arr).length, list.getCount());
        // Two seconds are enough for the finish, unlike the seven that run 1 needs.
        seconds(2);
        assertTrue(screen.isFinishing());
        assertEquals(1988, shadowOf(screen).getResultCode());
    }
}
