/*
 * Opens WhatsApp Web inside a WebView with JavaScript, DOM storage, automatic image loading, a
 * wide viewport and zoom enabled. It then swaps the user agent for a desktop one and reloads, so
 * the page is fetched again with the new agent.
 */
package com.dorravel.whatsone;

import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import com.utils.AppUtils;

public class whats_web extends AppCompatActivity {
    public WebView webView;



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_whats_web);
        AppUtils.setStatusBarColor(this, R.color.background);

        webView = findViewById(R.id.webview);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setLoadsImagesAutomatically(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);

        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setBuiltInZoomControls(true);

        webView.loadUrl("https://web.whatsapp.com");
        // Replace the platform part of the user agent with a desktop Linux one
        String settings = webView.getSettings().getUserAgentString();
        try {
            // For "Mozilla/5.0 (Linux; Android 10) AppleWebKit", the span "(Linux; Android 10)",
            // parentheses included, is replaced by "X11;Linux x86_64" with no parentheses; if no
            // "(" exists, indexOf returns -1, substring throws, and the original agent is kept.
            String userAgent = webView.getSettings().getUserAgentString().substring(settings.indexOf("("), settings.indexOf(")") + 1);
            settings = webView.getSettings().getUserAgentString().replace(userAgent, "X11;Linux x86_64");
        } catch (Exception e) {
            e.printStackTrace();
        }
        webView.getSettings().setUserAgentString(settings);
        // The reload is needed because the loadUrl above went out with the old agent.
        webView.reload();
    }
}
