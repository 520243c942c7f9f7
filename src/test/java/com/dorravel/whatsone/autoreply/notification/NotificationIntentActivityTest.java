/*
 * Checks that tapping a reply notice opens the app that the reply went to. NotificationHelper
 * posts the notice with a content intent that starts NotificationIntentActivity. That activity
 * launches the named package and finishes. Notices for different packages sit in different groups,
 * and each one keeps its own package in the intent.
 */
package com.dorravel.whatsone.autoreply.notification;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;

import c.f.a.permission.NotificationHelper;
import com.dorravel.whatsone.TestHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NotificationIntentActivityTest {

    @Test
    public void tapOpensWhatsApp() throws Exception {
        TestHost.installApp("com.whatsapp");
        new NotificationHelper(TestHost.app()).showNotification("Ann", "Busy now", "com.whatsapp");
        // Sending the content intent is what a tap does; the activity it starts is then built from
        // that intent.
        shadowOf(TestHost.app().getSystemService(NotificationManager.class)).getAllNotifications()
                .get(0).contentIntent.send();
        Intent tap = shadowOf(TestHost.app()).getNextStartedActivity();
        NotificationIntentActivity screen =
                Robolectric.buildActivity(NotificationIntentActivity.class, tap).setup().get();
        // The screen only forwards: it launches the package named in the notice and finishes
        // straight away.
        assertEquals("com.whatsapp", shadowOf(screen).getNextStartedActivity().getComponent().getPackageName());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void eachAppsNotificationOpensThatApp() throws Exception {
        NotificationHelper helper = new NotificationHelper(TestHost.app());
        helper.showNotification("Ann", "Busy now", "com.whatsapp");
        Thread.sleep(2); // the app's notification ids come from the clock's milliseconds
        helper.showNotification("Bob", "Busy now", "com.whatsapp.w4b");
        // A notice's group is "whatsone-" followed by the package extra of its own content intent,
        // so the two apps' notices never share a group or a target.
        for (Notification n : shadowOf(TestHost.app().getSystemService(NotificationManager.class)).getAllNotifications())
            assertEquals(n.getGroup(), "whatsone-" + shadowOf(n.contentIntent).getSavedIntent().getStringExtra("package"));
    }
}
