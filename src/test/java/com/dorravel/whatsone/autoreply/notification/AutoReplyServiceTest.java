/*
 * Feeds notifications to AutoReplyService and checks both what it sends and what it shows. It
 * should answer a WhatsApp notification through its reply action, filling the remote input with
 * the saved reply. It should also post its own notice per reply under one group with a single
 * summary. It must send and show nothing when auto-reply is off, when the package is another app,
 * or when the action has no remote input.
 */
package com.dorravel.whatsone.autoreply.notification;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.RemoteInput;
import android.content.Intent;
import android.os.Process;
import android.service.notification.StatusBarNotification;

import com.dorravel.whatsone.TestHost;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AutoReplyServiceTest {
    final AutoReplyService service = Robolectric.setupService(AutoReplyService.class);

    /**
     * Each call rewrites the "AutoReply" preferences before posting, so each post sees the given
     * on/off value. replyAction decides whether the Reply action carries a remote input keyed
     * "text".
     */
    void post(boolean on, String pkg, boolean replyAction) throws Exception {
        TestHost.app().getSharedPreferences("AutoReply", 0).edit()
                .putString("reply", "Busy now").putBoolean("enabled", on).commit();
        Notification.Action.Builder action = new Notification.Action.Builder(null, "Reply",
                PendingIntent.getBroadcast(service, 0, new Intent("reply"), 0));
        if (replyAction) {
            action.addRemoteInput(new RemoteInput.Builder("text").build());
        }
        Notification n = new Notification.Builder(service, "c").setContentTitle("Ann")
                .addAction(action.build()).build();
        service.onNotificationPosted(new StatusBarNotification(pkg, pkg, 1, null, 0, 0, n,
                Process.myUserHandle(), null, 0));
        Thread.sleep(2); // the app's notification ids come from the clock's milliseconds
    }

    /**
     * Reads every notification the service has posted through the shadow NotificationManager.
     */
    List<Notification> posted() {
        return shadowOf(service.getSystemService(NotificationManager.class)).getAllNotifications();
    }

    @Test
    public void repliesAndNotifiesWithOneSummary() throws Exception {
        post(true, "com.whatsapp", true);
        // The first broadcast is the reply sent for the first post; its "text" result must be the
        // saved reply.
        Intent sent = shadowOf(TestHost.app()).getBroadcastIntents().get(0);
        assertEquals("Busy now", RemoteInput.getResultsFromIntent(sent).getCharSequence("text").toString());
        post(true, "com.whatsapp", true);
        int summaries = 0;
        for (Notification n : posted()) {
            assertEquals("whatsone-com.whatsapp", n.getGroup());
            if ((n.flags & Notification.FLAG_GROUP_SUMMARY) != 0) {
                summaries++;
            } else {
                // The service's own notice titles the sender with an app prefix, "WhatsApp:", and
                // repeats the reply text.
                assertEquals("WhatsApp:Ann", n.extras.getString(Notification.EXTRA_TITLE));
                assertEquals("Busy now", n.extras.getString(Notification.EXTRA_TEXT));
            }
        }
        // Two replies give two notices plus one shared summary, which makes 3.
        assertEquals(3, posted().size());
        assertEquals(1, summaries);
    }

    @Test
    public void offOtherAppOrNoReplyActionSendsNothing() throws Exception {
        // Each post breaks exactly one condition: switched off, a package other than WhatsApp, or
        // no remote input.
        post(false, "com.whatsapp", true);
        post(true, "org.example.chat", true);
        post(true, "com.whatsapp", false);
        assertTrue(shadowOf(TestHost.app()).getBroadcastIntents().isEmpty());
        assertTrue(posted().isEmpty());
    }
}
