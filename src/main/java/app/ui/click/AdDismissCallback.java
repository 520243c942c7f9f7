package app.ui.click;

import android.util.Log;

import com.dorravel.whatsone.automatic_msg_sender;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.rewarded.RewardedAd;

/**
 * Holds the SenderAdLoadCallback only to reach its automaticSender; every handler works on that
 * sender.
 */
public class AdDismissCallback extends FullScreenContentCallback {
  public final SenderAdLoadCallback callback;

  public AdDismissCallback(SenderAdLoadCallback callback) {
    super();
    this.callback = callback;
  }

  /**
   * Called when ad showed the full screen content.
   */
  @Override
  public void onAdShowedFullScreenContent() {
    Log.d(callback.automaticSender.logTag, "Ad was shown.");
    // Cleared at once so the same rewarded ad is never shown twice.
    callback.automaticSender.rewardedAd = null;
  }

  @Override
  public void onAdFailedToShowFullScreenContent(AdError adError) {
    // Called when fullscreen content failed to show.
    Log.d(callback.automaticSender.logTag, "Ad failed to show.");
  }

  @Override
  public void onAdDismissedFullScreenContent() {
    // Dismissed before reloading, so the dialog does not stay open while the next ad loads.
    callback.automaticSender.premiumDialog.dismiss();
    // Called when ad is dismissed.
    Log.d(callback.automaticSender.logTag, "Ad was dismissed.");
    // Load the next ad
    automatic_msg_sender sender = callback.automaticSender;
    // A fresh SenderAdLoadCallback stores the next ad in rewardedAd and registers a new
    // AdDismissCallback on it.
    RewardedAd.load(sender, "YOUR_AD_UNIT_ID", new AdRequest.Builder().build(),
        new SenderAdLoadCallback(sender));
  }
}
