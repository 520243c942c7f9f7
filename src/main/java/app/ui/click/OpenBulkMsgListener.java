package app.ui.click;

import android.content.Intent;
import android.view.View;

import com.dorravel.whatsone.MainActivity;
import com.dorravel.whatsone.msgB.bulkMsg;

public final class OpenBulkMsgListener implements View.OnClickListener {
  public final MainActivity activity;

  public OpenBulkMsgListener(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    // Pushes bulkMsg above MainActivity; the listener keeps no state besides the activity.
    activity.startActivity(new Intent(activity, bulkMsg.class));
  }
}
