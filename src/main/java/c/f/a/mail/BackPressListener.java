/*
 * Click listener that sends a view tap to MainAct's back handling, as if the back button were
 * pressed.
 */
package c.f.a.mail;

import android.view.View;

import com.dorravel.whatsone.bg.MainAct;

public final class BackPressListener implements View.OnClickListener {

  public final MainAct activity;

  public BackPressListener(MainAct activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(final View view) {
    activity.onBackPressed();
  }
}
