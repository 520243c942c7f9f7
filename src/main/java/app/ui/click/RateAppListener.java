package app.ui.click;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.dorravel.whatsone.MainActivity;

/**
 * Opens this package's store page through the market: scheme rather than a web link.
 */
public final class RateAppListener implements View.OnClickListener {
  public final MainActivity activity;

  public RateAppListener(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    activity.startActivity(new Intent(Intent.ACTION_VIEW,
        Uri.parse("market://details?id=com.example.toolbox")));
  }
}
