package c.f.a.permission;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;

import com.dorravel.whatsone.R;

public class PermissionDialog {

  public final Context context;

  public PermissionDialog(final Context context) {
    this.context = context;
  }

  /**
   * Both branches read strings by key, so a missing title or message key leaves that text null.
   */
  public void showDialog(final Bundle paramBundle,
                         final DialogInterface.OnClickListener paramOnClickListener) {
      // Only an explicit true flag picks the denied variant; an absent or false flag shows the
      // first-time request.
      if (paramBundle.containsKey("permission_dialog_denied")
          && paramBundle.getBoolean("permission_dialog_denied")) { // permissions has been denied once
          c.d.b.c.n.b_2 permDeniedBuilder = new c.d.b.c.n.b_2(this.context);
          permDeniedBuilder.a.e = paramBundle.getString("permission_dialog_denied_title");
          Drawable drawable = this.context.getResources().getDrawable(R.drawable.ic_alert);
          permDeniedBuilder.a.d = drawable;
          permDeniedBuilder.a.g = paramBundle.getString("permission_dialog_denied_msg");
          // Both buttons forward to the same listener, which tells them apart by the which
          // argument.
          permDeniedBuilder.g(this.context.getResources().getString(R.string.sure),
                  (dialog, which) -> paramOnClickListener.onClick(dialog, which));
        permDeniedBuilder.h(this.context.getResources().getString(R.string.retry),
                (dialog, which) -> paramOnClickListener.onClick(dialog, which));
          permDeniedBuilder.a.l = false;
          permDeniedBuilder.f();
      } else if (!paramBundle.containsKey("permission_dialog_denied") || !paramBundle.getBoolean("permission_dialog_denied")) {
        // This variant has no icon, unlike the denied dialog.
        c.d.b.c.n.b_2 permDialogBuilder = new c.d.b.c.n.b_2(this.context);
        permDialogBuilder.a.e = paramBundle.getString("permission_dialog_title");
        permDialogBuilder.a.g = paramBundle.getString("permission_dialog_msg");
          permDialogBuilder.g(this.context.getResources().getString(R.string.decline),
                  (dialog, which) -> paramOnClickListener.onClick(dialog, which));
        permDialogBuilder.h(this.context.getResources().getString(R.string.accept),
                (dialog, which) -> paramOnClickListener.onClick(dialog, which));
        permDialogBuilder.a.l = false;
        permDialogBuilder.f();
      }
  }

}
