/*
 * Tests the direct message screen. A filled form opens a chat link built from country code, number
 * and encoded message, and then clears both fields. An empty field only shows a toast.
 */
package com.dorravel.whatsone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DirectMessageTest {

    /**
     * JUnit makes a new instance for each test, so each test gets a freshly set up screen.
     */
    private final direct_message a = Robolectric.buildActivity(direct_message.class).setup().get();

    /**
     * Returns the activity the send click started, or null when it started none.
     */
    private Intent send(String phone, String msg) {
        a.phoneInput.setText(phone);
        a.messageInput.setText(msg);
        a.sendButton.performClick();
        return shadowOf(a).getNextStartedActivity();
    }

    @Test
    public void opensChatWithFullNumberAndEmptiesFields() {
        TestHost.installApp("com.whatsapp");
        a.countryCodePicker.setCountryForPhoneCode(91);
        Intent chat = send("9876543210", "hi & bye");
        assertEquals(Intent.ACTION_VIEW, chat.getAction());
        // The 91 from the picker is joined to the number, and the message is percent-encoded:
        // spaces become %20 and & becomes %26.
        assertEquals("https://api.whatsapp.com/send?phone=919876543210&text=hi%20%26%20bye",
                chat.getDataString());
        assertEquals("", a.phoneInput.getText().toString() + a.messageInput.getText());
    }

    @Test
    public void emptyFieldOnlyToasts() {
        assertNull(send("", "hi"));
        assertNull(send("9876543210", ""));
        assertEquals("Please fill the the above boxes", ShadowToast.getTextOfLatestToast());
        assertEquals("9876543210", a.phoneInput.getText().toString());
        // One toast for each rejected send, and the typed number is kept rather than cleared.
        assertEquals(2, ShadowToast.shownToastCount());
    }
}
