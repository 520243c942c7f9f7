/*
 * Checks the splash screen's timed animation. Icons appear and hide at set offsets from creation.
 * At 2200 ms, and not one millisecond earlier, the home screen is started and the splash finishes.
 * The main looper's virtual clock is advanced to each offset in turn, and the visibility of the
 * twelve icons is read as a string of bits.
 */
package com.dorravel.whatsone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.view.View;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class SplashAcTest {

    @Test
    public void iconsSwapOnTimeThenHomeOpens() {
        ActivityController<SplashAc> controller = Robolectric.buildActivity(SplashAc.class).create();
        // Offsets are measured from creation, and this time is taken before start and resume run.
        long created = SystemClock.uptimeMillis();
        SplashAc splash = controller.start().resume().visible().get();
        int[] icons = {R.id.splash1Msg, R.id.splash1Globe, R.id.splash1Media, R.id.splash2Reply,
                R.id.splash2Qr, R.id.splash2_edit, R.id.splash3Alrm, R.id.splash3File,
                R.id.splash4Dwnld, R.id.splash4Share, R.id.splash4Mail, R.id.splashSend};
        // which icons show from each step on, in the order above
        long[] steps = {0, 500, 800, 1200, 1600, 2000};
        // One character per icon in array order; at 0 ms, 100100101000 means splash1Msg,
        // splash2Reply, splash3Alrm and splash4Dwnld are visible.
        String[] shown = {"100100101000", "010100011000", "010010010100", "001001010010",
                "001000000010", "000000000001"};
        for (int s = 0; s < steps.length; s++) {
            idleUntil(created + steps[s]);
            StringBuilder visible = new StringBuilder();
            for (int id : icons) {
                visible.append(splash.findViewById(id).getVisibility() == View.VISIBLE ? '1' : '0');
            }
            assertEquals("at " + steps[s] + " ms", shown[s], visible.toString());
        }
        // One millisecond before the switch, nothing has been started yet.
        idleUntil(created + 2199);
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(splash.isFinishing());
        idleUntil(created + 2200);
        assertEquals(MainActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    private static void idleUntil(long uptime) {
        // Runs queued tasks up to the target time; the max keeps the wait at zero when the clock
        // is already past it.
        ShadowLooper.idleMainLooper(Math.max(0, uptime - SystemClock.uptimeMillis()), TimeUnit.MILLISECONDS);
    }
}
