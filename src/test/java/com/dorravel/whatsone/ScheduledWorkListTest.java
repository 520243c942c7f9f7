/*
 * Checks the scheduled work screen against a real WorkManager. A periodic job tagged
 * send_message_work shows its state next to the stored time. The refresh and cancel buttons answer
 * with toasts, and after cancelling the state turns to CANCELLED.
 */
package com.dorravel.whatsone;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class ScheduledWorkListTest {

    /** Waits for WorkManager's LiveData to bring the state to the screen. */
    private static void awaitState(TextView status, String state) throws InterruptedException {
        // Up to 100 rounds of 50 ms, about 5 s in all; idling the main looper lets LiveData
        // observers update the text.
        for (int i = 0; i < 100 && !state.contentEquals(status.getText()); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        // Fails with the last text shown if the state never arrived.
        assertEquals(state, status.getText().toString());
    }

    @Test
    public void showsTheJobAndRefreshesOrCancelsIt() throws Exception {
        TestHost.startProviders();
        WorkManager.getInstance(TestHost.app()).enqueue(new PeriodicWorkRequest.Builder(sendMessageWorker.class,
                1, TimeUnit.DAYS).addTag("send_message_work").build());
        // The static field is set before the screen is built, since the screen shows it as soon as
        // it is created.
        automatic_msg_sender.scheduledTime = "9 : 5";
        scheduled_workList screen = Robolectric.buildActivity(scheduled_workList.class).setup().get();
        assertEquals("9 : 5", screen.timeTextView.getText().toString());
        awaitState(screen.statusTextView, "ENQUEUED");
        assertEquals("Refreshed", TestHost.tap(screen, R.id.scheduled_refresh));
        assertEquals("Cancelled scheduled message ", TestHost.tap(screen, R.id.CancelButton));
        awaitState(screen.statusTextView, "CANCELLED");
    }
}
