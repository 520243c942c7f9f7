package app.ui.click;

import android.content.Intent;
import android.view.View;

import com.dorravel.whatsone.MainActivity;
import com.dorravel.whatsone.Stat.Activity.StatMain;

public final class OpenStatListener implements View.OnClickListener {
  public final MainActivity activity;

  public OpenStatListener(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    // Pushes StatMain above MainActivity, so back returns to the main screen.
    activity.startActivity(new Intent(activity, StatMain.class));
  }
}
