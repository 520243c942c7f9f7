package com.dorravel.whatsone.autoreply.notification;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Opened from this app's notifications: starts the app named by the "package" extra and closes.
 */
public class NotificationIntentActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent launch = getPackageManager().getLaunchIntentForPackage(getIntent().getStringExtra("package"));
        if (launch != null) {
            startActivity(launch);
        }
        finish();
    }
}
