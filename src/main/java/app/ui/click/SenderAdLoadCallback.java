package app.ui.click;

import android.util.Log;

import com.dorravel.whatsone.automatic_msg_sender;

public class SenderAdLoadCallback extends c.d.b.b.a.f0.c_2 {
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
  public void a(c.d.b.b.a.m ad) {
    Log.d(automaticSender.logTag, ad.b);
    Log.d(automaticSender.logTag, "Ad failed to show.");
    // The dialog is dismissed and rewardedAd is cleared, so nothing keeps waiting for or using the
    // failed ad.
    automaticSender.premiumDialog.dismiss();
    automaticSender.rewardedAd = null;
  }

  /**
   * Called when an ad is successfully received.
   *
   * @param loaded The loaded ad.
   */
  @Override
  public void b(Object loaded) {
    // The cast assumes this ad type; any other object throws ClassCastException.
    c.d.b.b.a.f0.b_2 ad = (c.d.b.b.a.f0.b_2) loaded;
    automaticSender.rewardedAd = ad;
    Log.d(automaticSender.logTag, "Ad was loaded.");
    // Passes this callback so the dismiss handler reaches the same sender.
    automaticSender.rewardedAd.b(new AdDismissCallback(this));
  }
}
