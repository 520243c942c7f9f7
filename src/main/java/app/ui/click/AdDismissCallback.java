package app.ui.click;

import android.util.Log;

import com.dorravel.whatsone.automatic_msg_sender;

/**
 * Holds the SenderAdLoadCallback only to reach its automaticSender; every handler works on that
 * sender.
 */
public class AdDismissCallback extends c.d.b.b.a.l {
  public final SenderAdLoadCallback callback;

  public AdDismissCallback(SenderAdLoadCallback callback) {
    super();
    this.callback = callback;
  }

  /**
   * Called when ad showed the full screen content.
   */
  @Override
  public void c() {
    Log.d(callback.automaticSender.logTag, "Ad was shown.");
    // Cleared at once so the same rewarded ad is never shown twice.
    callback.automaticSender.rewardedAd = null;
  }

  @Override
  public void b(c.d.b.b.a.a_2 adError) {
    // Called when fullscreen content failed to show.
    Log.d(callback.automaticSender.logTag, "Ad failed to show.");
  }

  @Override
  public void a() {
    // Dismissed before reloading, so the dialog does not stay open while the next ad loads.
    callback.automaticSender.premiumDialog.dismiss();
    // Called when ad is dismissed.
    Log.d(callback.automaticSender.logTag, "Ad was dismissed.");
    // Load the next ad
    automatic_msg_sender sender = callback.automaticSender;
    c.d.b.b.a.f_2.a_2 requestBuilder = new c.d.b.b.a.f_2.a_2();
    // A fresh SenderAdLoadCallback stores the next ad in rewardedAd and registers a new
    // AdDismissCallback on it.
    c.d.b.b.a.f0.b_2.a(sender, "YOUR_AD_UNIT_ID", new c.d.b.b.a.f_2(requestBuilder),
        new SenderAdLoadCallback(sender));
  }
}
