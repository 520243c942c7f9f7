/*
 * Covers the auto-reply settings screen. Turning the switch on without notification access sends
 * the user to the listener settings. The typed reply and the switch state survive the screen being
 * destroyed and rebuilt. With access already granted, toggling opens nothing.
 */
package com.dorravel.whatsone.autoreply;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.provider.Settings;

import com.dorravel.whatsone.TestHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AutoReplyTest {

    @Test
    public void keepsReplyAndAsksForAccess() {
        ActivityController<AutoReply> screen = Robolectric.buildActivity(AutoReply.class).setup();
        screen.get().replyInput.setText("Busy now");
        // No listener access is granted in this test, so turning the switch on must open the
        // notification listener settings.
        screen.get().replySwitch.performClick();
        assertEquals(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS,
                shadowOf(screen.get()).getNextStartedActivity().getAction());
        // The first screen is fully torn down before a fresh one is built, so the checks below can
        // only pass if the values were saved.
        screen.pause().stop().destroy();
        AutoReply again = Robolectric.buildActivity(AutoReply.class).setup().get();
        assertEquals("Busy now", again.replyInput.getText().toString());
        assertTrue(again.replySwitch.isChecked());
    }

    @Test
    public void withAccessOrOffNoSettings() {
        // This secure setting is how the platform records listener access; naming the app's
        // service here counts as granted.
        Settings.Secure.putString(TestHost.app().getContentResolver(), "enabled_notification_listeners",
                "com.dorravel.whatsone/com.dorravel.whatsone.autoreply.notification.AutoReplyService");
        AutoReply screen = Robolectric.buildActivity(AutoReply.class).setup().get();
        // Two clicks turn the switch on and then off again. With access present, neither click
        // starts an activity.
        screen.replySwitch.performClick();
        screen.replySwitch.performClick();
        assertNull(shadowOf(screen).getNextStartedActivity());
        // The default of true means a false result must have been written by the screen.
        assertFalse(screen.prefs.getBoolean(AutoReply.ENABLED, true));
    }
}
