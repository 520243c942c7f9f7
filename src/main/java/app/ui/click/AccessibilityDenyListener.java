package app.ui.click;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;
import android.widget.Toast;

import com.dorravel.whatsone.automatic_msg_sender;

/**
 * Handles the second dialog, where negative ends with a reminder toast and leaves settings closed.
 */
public class AccessibilityDenyListener implements DialogInterface.OnClickListener {
  public final automatic_msg_sender automaticSender;

  public AccessibilityDenyListener(automatic_msg_sender automaticSender) {
    this.automaticSender = automaticSender;
  }

  @Override
  public void onClick(DialogInterface dialogInterface, int i) {
    if (i == DialogInterface.BUTTON_NEGATIVE) {
      Toast.makeText(automaticSender,
          "Enable settings to schedule message", Toast.LENGTH_SHORT).show();
    } else {
      // Any other button opens accessibility settings, as the first dialog's positive button does.
      Intent intent = new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS);
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      automaticSender.startActivity(intent);
    }
  }
}
