package app.ui.click;

import android.content.Intent;
import android.view.View;

import com.dorravel.whatsone.MainActivity;
import com.dorravel.whatsone.direct_message;

public final class OpenDirectMessageListener implements View.OnClickListener {

  public final MainActivity activity;

  public OpenDirectMessageListener(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    // Pushes direct_message above MainActivity, so back returns to the main screen.
    activity.startActivity(new Intent(activity, direct_message.class));
  }
}
