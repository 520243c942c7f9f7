package app.ui.click;

import android.content.Intent;
import android.view.View;

import com.dorravel.whatsone.MainActivity;
import com.dorravel.whatsone.bg.MainAct;

public final class OpenMainActListener implements View.OnClickListener {
  public final MainActivity activity;

  public OpenMainActListener(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    // Pushes MainAct above MainActivity; the activity serves only as the Intent context.
    activity.startActivity(new Intent(activity, MainAct.class));
  }
}
