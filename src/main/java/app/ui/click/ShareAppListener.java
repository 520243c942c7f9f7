package app.ui.click;

import android.content.Intent;
import android.view.View;

import com.dorravel.whatsone.MainActivity;

public final class ShareAppListener implements View.OnClickListener {
  public final MainActivity activity;

  public ShareAppListener(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    Intent intent = new Intent();
    intent.setAction(Intent.ACTION_SEND);
    intent.putExtra(Intent.EXTRA_TEXT,
        "*Download the All in One WhatsApp tool for android* : \n https://play.google.com/store/apps/details?id=com.example.toolbox");
    // The plain-text type is what lets the system find apps that accept EXTRA_TEXT; no chooser is
    // wrapped around the intent.
    intent.setType("text/plain");
    activity.startActivity(intent);
  }
}
