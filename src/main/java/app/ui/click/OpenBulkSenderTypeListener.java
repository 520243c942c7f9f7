package app.ui.click;

import android.content.Intent;
import android.view.View;

import com.dorravel.whatsone.MainActivity;
import com.dorravel.whatsone.bulk_senderType;

public final class OpenBulkSenderTypeListener implements View.OnClickListener {
  public final MainActivity activity;

  public OpenBulkSenderTypeListener(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    // Opens the menu of the media, message and file senders above MainActivity.
    activity.startActivity(new Intent(activity, bulk_senderType.class));
  }
}
