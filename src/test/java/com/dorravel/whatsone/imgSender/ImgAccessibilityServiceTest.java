/*
 * Feeds ImgAccessibilityService a fake window to check that it presses the send button only in
 * WhatsApp. A send button found by its view id or by its "Send" description is clicked. A window
 * from any other package is left alone, and the message field is never touched.
 */
package com.dorravel.whatsone.imgSender;

import static android.view.accessibility.AccessibilityNodeInfo.ACTION_CLICK;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ImgAccessibilityServiceTest {

    /**
     * One service serves every call to show, which replaces its active window each time.
     */
    private final ImgAccessibilityService service = Robolectric.setupService(ImgAccessibilityService.class);

    /** Shows a window of the package whose send button is found by view id or by description. */
    private AccessibilityNodeInfo show(String pkg, boolean byId) {
        AccessibilityNodeInfo root = AccessibilityNodeInfo.obtain(), input = AccessibilityNodeInfo.obtain(),
                send = AccessibilityNodeInfo.obtain();
        root.setPackageName(pkg);
        input.setViewIdResourceName(pkg + ":id/entry");
        // The two ways the service may find the button are exercised one at a time.
        if (byId) send.setViewIdResourceName(pkg + ":id/send");
        else send.setContentDescription("Send");
        shadowOf(root).addChild(input);
        shadowOf(root).addChild(send);
        shadowOf(service).setRootInActiveWindow(root);
        // A content change is what prompts the service to look at the root of the active window.
        service.onAccessibilityEvent(AccessibilityEvent.obtain(AccessibilityEvent.TYPE_WINDOW_CONTENT_CHANGED));
        // Only the send button may be acted on; any action on the entry field fails here.
        assertEquals(List.of(), shadowOf(input).getPerformedActions());
        return send;
    }

    @Test
    public void pressesSendInWhatsAppChatsOnly() {
        assertEquals(List.of(ACTION_CLICK), shadowOf(show("com.whatsapp", true)).getPerformedActions());
        assertEquals(List.of(ACTION_CLICK), shadowOf(show("com.whatsapp", false)).getPerformedActions());
        assertEquals(List.of(), shadowOf(show("com.other", true)).getPerformedActions());
    }
}
