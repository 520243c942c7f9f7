/*
 * Handles the two buttons of the dialog asking the user to turn on accessibility access for the
 * image-sender screen. Declining opens a second "denied" dialog through PermissionDialog, and
 * ToastSettingsListener handles that dialog's buttons. Every other button opens the system
 * accessibility settings screen.
 */
package c.f.a.imgsender;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;

import c.f.a.permission.PermissionDialog;

import com.dorravel.whatsone.R;
import com.dorravel.whatsone.imgSender.ImgMain;

public class AccessibilityPromptListener implements DialogInterface.OnClickListener{
    public final ImgMain activity ;
    public AccessibilityPromptListener(final ImgMain context){ activity = context ;}

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // negative button
        if (which == DialogInterface.BUTTON_NEGATIVE) {
            // The bundle keys must match the ones PermissionDialog.showDialog reads. Setting the
            // denied flag to true selects its denied layout, with sure and retry buttons.
            PermissionDialog permissionDialog = new PermissionDialog(activity);
            Bundle bundle = new Bundle();
            bundle.putString("permission_dialog_denied_title", activity.getString(R.string.permission_dialog_denied_title));
            bundle.putString("permission_dialog_denied_msg",
                    activity.getString(R.string.accesibility_permission_dialog_denied_msg));
            bundle.putBoolean("permission_dialog_denied", true);
            permissionDialog.showDialog(bundle, new ToastSettingsListener(activity));
        }
        // positive button
        else {
            // Every button code other than BUTTON_NEGATIVE reaches this branch.
            // FLAG_ACTIVITY_NEW_TASK starts the settings screen in its own task.
            Intent accessibilityIntent = new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS);
            accessibilityIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(accessibilityIntent);
        }
    }
}
