package app.ui.click;

import android.content.Intent;
import android.view.View;

import com.dorravel.whatsone.MainActivity;
import com.dorravel.whatsone.repeat.repeatMain;

public final class OpenRepeatListener implements View.OnClickListener {
  public final MainActivity activity;

  public OpenRepeatListener(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    // Pushes repeatMain above MainActivity, so back returns to the main screen.
    activity.startActivity(new Intent(activity, repeatMain.class));
  }
}
