package app.ui.click;

import android.view.View;

import com.dorravel.whatsone.MainActivity;

public class CompleteUpdateListener implements
    View.OnClickListener {
  public final MainActivity activity;

  public CompleteUpdateListener(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    // Delegates entirely to the activity's appUpdateManager and holds no state of its own.
    activity.appUpdateManager.completeUpdate();
  }
}
