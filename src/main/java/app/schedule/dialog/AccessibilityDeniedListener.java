package app.schedule.dialog;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;
import android.widget.Toast;

import com.dorravel.whatsone.msgB.bulkMsg;

/**
 * Dialog click listener on the accessibility dialog informing the app has been denied the said permission. Prompts the user to
 * alter settings.
 */

public class AccessibilityDeniedListener implements DialogInterface.OnClickListener {
    public final bulkMsg owner;

    public AccessibilityDeniedListener(bulkMsg owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        // Declining a second time only shows a toast, and no further prompt follows. Any other
        // button opens accessibility settings in a new task.
        if (which == DialogInterface.BUTTON_NEGATIVE) {
            Toast.makeText(owner, "Enable settings to schedule message", Toast.LENGTH_SHORT).show();
        } else {
            final Intent settingsIntent = new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS);
            settingsIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            owner.startActivity(settingsIntent);
        }
    }
}
