/*
 * Builds and shows a non-cancelable Material dialog from text held in a Bundle. The boolean under
 * "permission_dialog_denied" chooses between a first-time request layout and a "denied" layout. In
 * both layouts, both buttons pass the dialog and button code to the one listener the caller
 * supplies, which tells them apart by the button code.
 */
package c.f.a.permission;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;

import com.dorravel.whatsone.R;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

public class PermissionDialog {

  public final Context context;

  public PermissionDialog(final Context context) {
    this.context = context;
  }

  public void showDialog(final Bundle paramBundle,
                         final DialogInterface.OnClickListener paramOnClickListener) {
      // Denied layout: reads "permission_dialog_denied_title" and "permission_dialog_denied_msg",
      // shows an alert icon, and labels the buttons sure (negative) and retry (positive).
      if (paramBundle.containsKey("permission_dialog_denied")
          && paramBundle.getBoolean("permission_dialog_denied")) { // permissions has been denied once
          MaterialAlertDialogBuilder permDeniedBuilder = new MaterialAlertDialogBuilder(this.context);
          permDeniedBuilder.setTitle(paramBundle.getString("permission_dialog_denied_title"));
          Drawable drawable = this.context.getResources().getDrawable(R.drawable.ic_alert);
          permDeniedBuilder.setIcon(drawable);
          permDeniedBuilder.setMessage(paramBundle.getString("permission_dialog_denied_msg"));
          permDeniedBuilder.setNegativeButton(this.context.getResources().getString(R.string.sure),
                  (dialog, which) -> paramOnClickListener.onClick(dialog, which));
        permDeniedBuilder.setPositiveButton(this.context.getResources().getString(R.string.retry),
                (dialog, which) -> paramOnClickListener.onClick(dialog, which));
          // Back presses and outside taps do not close the dialog, so the user has to pick one of
          // the two buttons.
          permDeniedBuilder.setCancelable(false);
          permDeniedBuilder.show();
      } else if (!paramBundle.containsKey("permission_dialog_denied") || !paramBundle.getBoolean("permission_dialog_denied")) {
        MaterialAlertDialogBuilder permDialogBuilder = new MaterialAlertDialogBuilder(this.context);
        permDialogBuilder.setTitle(paramBundle.getString("permission_dialog_title"));
        permDialogBuilder.setMessage(paramBundle.getString("permission_dialog_msg"));
          permDialogBuilder.setNegativeButton(this.context.getResources().getString(R.string.decline),
                  (dialog, which) -> paramOnClickListener.onClick(dialog, which));
        permDialogBuilder.setPositiveButton(this.context.getResources().getString(R.string.accept),
                (dialog, which) -> paramOnClickListener.onClick(dialog, which));
        permDialogBuilder.setCancelable(false);
        permDialogBuilder.show();
      }
  }

}
