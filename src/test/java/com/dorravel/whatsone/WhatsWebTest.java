/*
 * Opens the web chat screen and checks what it loads and how it sets up its WebView. The script
 * and storage settings must be on, and the device's user agent must be rewritten to a desktop one.
 */
package com.dorravel.whatsone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebSettings;

@RunWith(RobolectricTestRunner.class)
public class WhatsWebTest {

    @Test
    public void loadsWebWithDesktopAgent() {
        // A known default agent lets the test see the rewrite. "Mozilla/5.0" and the "Web (KHTML)"
        // tail are kept, while the Android part becomes "X11;Linux x86_64".
        ShadowWebSettings.setDefaultUserAgent("Mozilla/5.0 (Linux; Android 11) Web (KHTML)");
        whats_web a = Robolectric.buildActivity(whats_web.class).setup().get();
        assertEquals("https://web.whatsapp.com", shadowOf(a.webView).getLastLoadedUrl());
        WebSettings s = a.webView.getSettings();
        assertTrue(s.getJavaScriptEnabled() && s.getDomStorageEnabled());
        assertEquals("Mozilla/5.0 X11;Linux x86_64 Web (KHTML)", s.getUserAgentString());
    }
}
