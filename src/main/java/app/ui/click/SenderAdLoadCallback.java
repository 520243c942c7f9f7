package app.ui.click;

import android.util.Log;

import com.dorravel.whatsone.automatic_msg_sender;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

public class SenderAdLoadCallback extends RewardedAdLoadCallback {
  public final automatic_msg_sender automaticSender;

  public SenderAdLoadCallback(automatic_msg_sender automaticSender) {
    super();
    this.automaticSender = automaticSender;
  }

  /**
   * Called when an ad request failed.
   *
   * @param ad The error details.
   */
  @Override
  public void onAdFailedToLoad(LoadAdError ad) {
    Log.d(automaticSender.logTag, ad.getMessage());
    Log.d(automaticSender.logTag, "Ad failed to show.");
    // The dialog is dismissed and rewardedAd is cleared, so nothing keeps waiting for or using the
    // failed ad.
    automaticSender.premiumDialog.dismiss();
    automaticSender.rewardedAd = null;
  }

  /**
   * Called when an ad is successfully received.
   *
   * @param ad The loaded ad.
   */
  @Override
  public void onAdLoaded(RewardedAd ad) {
    automaticSender.rewardedAd = ad;
    Log.d(automaticSender.logTag, "Ad was loaded.");
    // Passes this callback so the dismiss handler reaches the same sender.
    automaticSender.rewardedAd.setFullScreenContentCallback(new AdDismissCallback(this));
  }
}
