package com.dorravel.whatsone.autoreply;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.provider.Settings;
import android.widget.EditText;
import android.widget.Switch;

import androidx.appcompat.app.AppCompatActivity;

import com.dorravel.whatsone.R;
import com.utils.AppUtils;

/**
 * Screen for the auto reply text and its on/off switch, both kept in the "AutoReply" preferences
 * that AutoReplyService reads.
 */
public class AutoReply extends AppCompatActivity {
    public static final String PREFS = "AutoReply", REPLY = "reply", ENABLED = "enabled";
    public SharedPreferences prefs;
    public EditText replyInput;
    public Switch replySwitch;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auto_reply);
        AppUtils.setStatusBarColor(this, R.color.background);
        prefs = getSharedPreferences(PREFS, MODE_PRIVATE);
        replyInput = findViewById(R.id.replyText);
        replySwitch = findViewById(R.id.replySwitch);
        replyInput.setText(prefs.getString(REPLY, ""));
        replySwitch.setChecked(prefs.getBoolean(ENABLED, false));
        replySwitch.setOnCheckedChangeListener((button, on) -> {
            save();
            // The listener only runs with notification access, which the user grants in settings.
            String listeners = Settings.Secure.getString(getContentResolver(), "enabled_notification_listeners");
            if (on && (listeners == null || !listeners.contains(getPackageName() + "/"))) {
                startActivity(new Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS));
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        save();
    }

    public final void save() {
        prefs.edit().putString(REPLY, replyInput.getText().toString())
                .putBoolean(ENABLED, replySwitch.isChecked()).apply();
    }
}
