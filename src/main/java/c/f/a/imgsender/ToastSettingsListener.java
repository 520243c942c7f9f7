/*
 * Handles the buttons of the accessibility "denied" dialog. Declining only shows a short toast,
 * and every other button code opens the system accessibility settings screen, the same way
 * AccessibilityPromptListener does.
 */
package c.f.a.imgsender;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;
import android.widget.Toast;

import com.dorravel.whatsone.imgSender.ImgMain;

public class ToastSettingsListener implements DialogInterface.OnClickListener{
    public final ImgMain activity;
    public ToastSettingsListener(final ImgMain context){ activity = context ;}

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // negative button
        if (which == DialogInterface.BUTTON_NEGATIVE) {
            Toast.makeText(activity, "Enable settings to schedule message", Toast.LENGTH_SHORT).show();
        }
        // positive button
        else {
            // Retry takes the user straight to accessibility settings, so the denied dialog has
            // nothing to re-show itself.
            Intent accessibilityIntent = new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS);
            accessibilityIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(accessibilityIntent);
        }
    }
}
