package app.ui.click;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;

import com.dorravel.whatsone.R;
import com.dorravel.whatsone.automatic_msg_sender;
import c.f.a.permission.PermissionDialog;

public class AccessibilityDialogListener implements DialogInterface.OnClickListener {
  public final automatic_msg_sender automaticSender;

  public AccessibilityDialogListener(automatic_msg_sender automaticSender) {
    this.automaticSender = automaticSender;
  }

  @Override
  public void onClick(DialogInterface dialogInterface, int i) {
    // A refusal does not close the flow: a second, denied-state dialog follows, and its buttons go
    // to AccessibilityDenyListener.
    if (i == DialogInterface.BUTTON_NEGATIVE) {
      // Negative button was clicked
      PermissionDialog permissionDialog = new PermissionDialog(automaticSender);
      Bundle args;
      args = new Bundle();
      args.putString("permission_dialog_denied_title", automaticSender.getString(R.string.permission_dialog_denied_title));
      args.putString("permission_dialog_denied_msg", automaticSender.getString(R.string.accesibility_permission_dialog_denied_msg));
      // This flag selects the denied wording set by the two strings above.
      args.putBoolean("permission_dialog_denied", true);

      permissionDialog.showDialog(args, new AccessibilityDenyListener(automaticSender));
    } else {
      //Positive button was clicked
      Intent intent = new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS);
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      automaticSender.startActivity(intent);
    }
  }
}
