package app.ui.click;

import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.dorravel.whatsone.scheduled_workList;

/**
 * Logs each interstitial event under scheduleWork.logTag and shows the ad as soon as it finishes
 * loading.
 */
public class ScheduleAdListener implements InterstitialAdListener {
  public final scheduled_workList scheduleWork;
  @Override
  public void onAdClicked(Ad ad) {
    Log.d(scheduleWork.logTag, "Interstitial ad clicked!");
  }

  @Override
  public void onAdLoaded(Ad ad) {
    Log.d(scheduleWork.logTag, "Interstitial ad is loaded and ready to be displayed!");
    // Shows whatever ad scheduleWork.interstitialAd holds now, not the ad passed in, so that field
    // must point to the ad being loaded.
    scheduleWork.interstitialAd.show();
  }

  @Override
  public void onError(Ad ad, AdError adError) {
    Log.e(scheduleWork.logTag, "Interstitial ad failed to load: " + adError.getErrorMessage());
  }

  @Override
  public void onInterstitialDismissed(Ad ad) {
    Log.e(scheduleWork.logTag, "Interstitial ad dismissed.");
  }

  @Override
  public void onInterstitialDisplayed(Ad ad) {
    Log.e(scheduleWork.logTag, "Interstitial ad displayed.");
  }

  @Override
  public void onLoggingImpression(Ad ad) {
    Log.d(scheduleWork.logTag, "Interstitial ad impression logged!");
  }

  public ScheduleAdListener(scheduled_workList scheduleWork) {
    super();
    this.scheduleWork = scheduleWork;
  }
}
