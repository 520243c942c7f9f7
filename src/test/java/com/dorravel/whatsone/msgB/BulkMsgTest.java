/*
 * Covers the bulk message screen and MsgService. Without accessibility, sending asks for it in up
 * to two dialogs. Free-version limits are checked one at a time in a fixed order. Contacts picked
 * in ContactPickerActivity show by name. The service opens one WhatsApp chat link per picked
 * contact, or toasts when WhatsApp is missing.
 */
package com.dorravel.whatsone.msgB;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.provider.Settings;
import android.widget.ListView;
import android.widget.TextView;

import com.dorravel.whatsone.R;
import com.dorravel.whatsone.TestHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;

import c.k.a.ContactPickerActivity;
import c.k.a.b_2;

@RunWith(RobolectricTestRunner.class)
public class BulkMsgTest {

    private final ShadowApplication app = shadowOf(TestHost.app());

    /**
     * Contacts and storage permissions are granted before setup, since the screen needs them when
     * it opens.
     */
    private bulkMsg open() {
        app.grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.READ_EXTERNAL_STORAGE);
        return Robolectric.buildActivity(bulkMsg.class).setup().get();
    }

    private static String send(bulkMsg screen, int... buttons) {
        return TestHost.tap(screen, R.id.btn_whatsapp2, buttons);
    }

    @Test
    public void accessibilityOffAsksForItInTwoDialogs() {
        bulkMsg screen = open();
        ShadowActivity shadow = shadowOf(screen);
        send(screen);
        assertEquals(screen.getString(R.string.accesibility_permission_dialog_msg),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
        send(screen, BUTTON_POSITIVE);
        assertEquals(Settings.ACTION_ACCESSIBILITY_SETTINGS, shadow.getNextStartedActivity().getAction());
        assertEquals("Enable settings to schedule message", send(screen, BUTTON_NEGATIVE, BUTTON_NEGATIVE));
        assertNull(shadow.getNextStartedActivity());
        send(screen, BUTTON_NEGATIVE, BUTTON_POSITIVE);
        Intent settings = shadow.getNextStartedActivity();
        assertEquals(Settings.ACTION_ACCESSIBILITY_SETTINGS, settings.getAction());
        // The settings screen is started with FLAG_ACTIVITY_NEW_TASK.
        assertTrue((settings.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void freeLimitsAreCheckedInOrder() {
        TestHost.enableAccessibility();
        bulkMsg screen = open();
        // One contact, "Ann" with a single number "100", is copied to make contact lists of any
        // size.
        b_2 contact = new b_2("Ann");
        contact.i.add(new b_2.Number("100"));
        // Each row holds the message, the number of contacts, the count and the expected toast.
        // Each row breaks only the first check it should fail, so the order of checks is fixed.
        // For example, 21 contacts with an empty count reports the contact limit, not the count.
        // The last row, 20 and 5, is the most the free version allows, and null means no toast.
        String[][] cases = {{"", "1", "1", "Please type a message"}, {"hi", "0", "1", "Please choose a contact"},
                {"hi", "21", "", "Maximum contact selection is 20 in the free version"},
                {"hi", "1", "", "Please choose a count"}, {"hi", "1", "0", "Please choose a count"},
                {"hi", "20", "6", "Maximum count is 5 in the free version"}, {"hi", "20", "5", null}};
        for (String[] c : cases) {
            // The toast is reset for each row, so a null toast really means the send went through.
            ShadowToast.reset();
            screen.messageInput.setText(c[0]);
            // The selected list is set directly, so the screen checks its size without going
            // through the picker.
            screen.selectedContacts = new ArrayList<>(Collections.nCopies(Integer.parseInt(c[1]), contact));
            screen.countInput.setText(c[2]);
            assertEquals(c[3], send(screen));
        }
        // Only the last row starts the service.
        assertNotNull(app.getNextStartedService());
    }

    @Test
    public void pickedContactsShowByName() {
        // Picking rows 0 and 2 of Ann, Bob and Cy shows "Ann, Cy".
        assertEquals("Ann, Cy", pick().numberInput.getText().toString());
    }

    @Test
    public void sendsOneChatPerContactAndCount() throws Exception {
        TestHost.enableAccessibility();
        bulkMsg screen = pick();
        screen.messageInput.setText("hello");
        screen.countInput.setText("1");
        send(screen);
        Intent intent = app.getNextStartedService();
        MsgService service = Robolectric.buildService(MsgService.class, intent).create().get();
        // The first run happens before WhatsApp is installed, so it only toasts.
        service.onHandleIntent(intent);
        ShadowLooper.idleMainLooper();
        assertTrue(ShadowToast.showedToast(" WhatsApp Not installed"));
        TestHost.installApp("com.whatsapp");
        service.onHandleIntent(intent);
        ShadowLooper.idleMainLooper();
        for (String phone : new String[] {"102", "100"}) // latest first
            assertEquals("https://api.whatsapp.com/send?phone=" + phone + "&text=hello++++",
                    app.getNextStartedActivity().getDataString());
        // Count 1 with two contacts gives exactly two chats.
        assertNull(app.getNextStartedActivity());
        assertEquals("Completed Successfully !", ShadowToast.getTextOfLatestToast());
    }

    /** Opens the picker from the screen, ticks the first and third contact and returns. */
    private bulkMsg pick() {
        // Installs the fake contacts provider first, so the picker lists Ann, Bob and Cy.
        TestHost.installContacts();
        bulkMsg screen = open();
        screen.findViewById(R.id.button_choose_contacts2).performClick();
        Intent request = shadowOf(screen).getNextStartedActivity();
        // The picker is built from the screen's own request intent, just as the screen launched
        // it.
        ContactPickerActivity picker = Robolectric.buildActivity(ContactPickerActivity.class, request).setup().get();
        ListView list = picker.findViewById(android.R.id.list);
        list.setItemChecked(0, true);
        list.setItemChecked(2, true);
        picker.findViewById(android.R.id.button1).performClick();
        // The picker's result code and intent are handed back to the screen for that same request.
        shadowOf(screen).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        return screen;
    }
}
