package app.ui.click;

import android.view.View;
import android.widget.Toast;

import androidx.work.WorkManager;

import com.facebook.ads.InterstitialAd;
import com.dorravel.whatsone.scheduled_workList;

public final class CancelScheduleListener implements View.OnClickListener {
  public final scheduled_workList scheduleWork;

  public CancelScheduleListener(scheduled_workList scheduleWork) {
    this.scheduleWork = scheduleWork;
  }

  @Override
  public final void onClick(View view) {
    // Load an interstitial ad (shown once loaded), then cancel the scheduled message work
    InterstitialAd ad = new InterstitialAd(scheduleWork, "YOUR_PLACEMENT_ID");
    // Must be assigned before loadAd, because ScheduleAdListener reads this field back when the ad
    // loads.
    scheduleWork.interstitialAd = ad;
    ScheduleAdListener listener = new ScheduleAdListener(scheduleWork);
    ad.loadAd(ad.buildLoadAdConfig().withAdListener(listener).build());
    // Runs straight after the load request, without waiting for the ad to load or show.
    WorkManager.getInstance(scheduleWork).cancelAllWorkByTag("send_message_work");
    Toast.makeText(scheduleWork, "Cancelled scheduled message ", Toast.LENGTH_SHORT).show();
  }
}
