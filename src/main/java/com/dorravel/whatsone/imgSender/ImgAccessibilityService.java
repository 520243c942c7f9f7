package com.dorravel.whatsone.imgSender;

import android.accessibilityservice.AccessibilityService;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

/**
 * The app's accessibility service: the senders open a WhatsApp chat with the message filled in,
 * and when that window shows its send button, this service presses it.
 */
public class ImgAccessibilityService extends AccessibilityService {

    @Override
    public void onAccessibilityEvent(AccessibilityEvent event) {
        AccessibilityNodeInfo root = getRootInActiveWindow();
        if (root == null || !"com.whatsapp".equals(String.valueOf(root.getPackageName()))) return;
        AccessibilityNodeInfo send = findSend(root);
        if (send != null) send.performAction(AccessibilityNodeInfo.ACTION_CLICK);
    }

    /** The send button: WhatsApp's view id for it, or its description "Send". */
    private static AccessibilityNodeInfo findSend(AccessibilityNodeInfo node) {
        if (node == null) return null;
        if ("com.whatsapp:id/send".equals(node.getViewIdResourceName())
                || "Send".equals(String.valueOf(node.getContentDescription()))) return node;
        for (int i = 0; i < node.getChildCount(); i++) {
            AccessibilityNodeInfo send = findSend(node.getChild(i));
            if (send != null) return send;
        }
        return null;
    }

    @Override
    public void onInterrupt() {
    }
}
