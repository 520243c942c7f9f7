/*
 * Click listener that opens a chooser of apps able to send mail, addressed to one fixed address.
 */
package c.f.a.mail;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.dorravel.whatsone.bg.MainAct;

public final class EmailClickListener implements View.OnClickListener {

  public final MainAct activity;

  public EmailClickListener(MainAct activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(final View view) {
    // SENDTO with a mailto URI limits the choice to email apps. createChooser shows the picker
    // titled "send email..." each time instead of using a remembered default.
    activity.startActivity(Intent.createChooser(new Intent(
                    "android.intent.action.SENDTO", Uri.fromParts("mailto",
                    "dev@mail.example", null)), "send email..."));
  }
}
