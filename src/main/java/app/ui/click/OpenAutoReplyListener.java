package app.ui.click;

import android.content.Intent;
import android.view.View;

import com.dorravel.whatsone.MainActivity;
import com.dorravel.whatsone.autoreply.AutoReply;

public final class OpenAutoReplyListener implements View.OnClickListener {
  public final MainActivity activity;

  public OpenAutoReplyListener(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    // Pushes AutoReply above MainActivity, so back returns to the main screen.
    activity.startActivity(new Intent(activity, AutoReply.class));
  }
}
