/*
 * Handles the buttons of the accessibility prompt for the bulk messaging screen. Declining opens a
 * second dialog saying the permission was denied, and that dialog is wired to
 * AccessibilityDeniedListener; any other button opens the system accessibility settings.
 */
package app.schedule.dialog;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;

import c.f.a.permission.PermissionDialog;

import com.dorravel.whatsone.R;
import com.dorravel.whatsone.msgB.bulkMsg;

/**
 * Click listener for the accessibility prompt. Opens the accessibility settings, or shows the denied dialog when the user declines.
 */

public class AccessibilityPromptListener implements DialogInterface.OnClickListener {

    public final bulkMsg owner;

    public AccessibilityPromptListener(bulkMsg owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        // Only the negative button counts as declining; a positive, neutral or any other value
        // goes to the settings branch.
        if (which == DialogInterface.BUTTON_NEGATIVE) {

            // shows a dialog informing that the permission was denied
            final PermissionDialog pd = new PermissionDialog(owner);
            // The title and message come from string resources and are passed by key, with a
            // boolean flag set for the denied case.
            final Bundle bundle = new Bundle();
            bundle.putString("permission_dialog_denied_title", owner.getString(R.string.permission_dialog_denied_title));
            bundle.putString("permission_dialog_denied_msg", owner.getString(R.string.accesibility_permission_dialog_denied_msg));
            bundle.putBoolean("permission_dialog_denied", true);

            pd.showDialog(bundle, new AccessibilityDeniedListener(owner));
        } else {
            final Intent settingsIntent = new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS);
            // NEW_TASK lets the settings screen start as its own task.
            settingsIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            owner.startActivity(settingsIntent);
        }
    }
}
