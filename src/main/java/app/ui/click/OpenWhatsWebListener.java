package app.ui.click;

import android.content.Intent;
import android.view.View;

import com.dorravel.whatsone.MainActivity;
import com.dorravel.whatsone.whats_web;

public final class OpenWhatsWebListener implements View.OnClickListener {
  public final MainActivity activity;

  public OpenWhatsWebListener(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    // Pushes whats_web above MainActivity; the activity serves only as the Intent context.
    activity.startActivity(new Intent(activity, whats_web.class));
  }
}
