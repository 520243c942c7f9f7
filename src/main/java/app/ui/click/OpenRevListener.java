package app.ui.click;

import android.content.Intent;
import android.view.View;

import com.dorravel.whatsone.MainActivity;
import com.dorravel.whatsone.rv.revM;

public final class OpenRevListener implements View.OnClickListener {
  public final MainActivity activity;

  public OpenRevListener(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    // Pushes revM above MainActivity; the activity is kept only as the Intent context.
    activity.startActivity(new Intent(activity, revM.class));
  }
}
