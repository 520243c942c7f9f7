package app.ui.click;

import android.content.Intent;
import android.view.View;

import com.dorravel.whatsone.MainActivity;
import com.dorravel.whatsone.imgSender.ImgMain;

public final class OpenImgMainListener implements View.OnClickListener {
  public final MainActivity activity;

  public OpenImgMainListener(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    // Pushes ImgMain above MainActivity; the activity serves only as the Intent context.
    activity.startActivity(new Intent(activity, ImgMain.class));
  }
}
