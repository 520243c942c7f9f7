package app.ui.click;

import android.content.Intent;
import android.view.View;

import com.dorravel.whatsone.MainActivity;
import com.dorravel.whatsone.automatic_msg_sender;

public final class OpenAutoMsgSenderListener implements View.OnClickListener {
  public final MainActivity activity;

  public OpenAutoMsgSenderListener(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    // Pushes automatic_msg_sender above MainActivity, so back returns to the main screen.
    activity.startActivity(new Intent(activity, automatic_msg_sender.class));
  }
}
