package c.f.a.imgsender;

import android.util.Log;

import com.dorravel.whatsone.imgSender.ImgMain;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.rewarded.RewardedAd;

public class AdFullScreenCallback extends FullScreenContentCallback {
    public final AdLoadCallback loader;

    public AdFullScreenCallback(final AdLoadCallback loader) {
        this.loader = loader;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // Called when fullscreen content is dismissed.
        loader.activity.loadingDialog.dismiss();
        Log.d(this.loader.activity.TAG , "Ad was dismissed.");
        // Load the next ad.
        ImgMain activity = loader.activity;
        // Each dismissal starts a fresh load whose callback attaches a new instance of this class
        // once it loads.
        RewardedAd.load(activity, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", new AdRequest.Builder().build(), new AdLoadCallback(activity));
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        // Called when fullscreen content failed to show.
        Log.d(this.loader.activity.TAG , "Ad failed to show.");
    }

    @Override
    public void onAdShowedFullScreenContent() {
        // Called when fullscreen content is shown.
        Log.d(this.loader.activity.TAG , "Ad was shown.");
        // Make sure to set your reference to null so you don't
        // show it a second time.
        this.loader.activity.rewardedAd = null;
    }
}
