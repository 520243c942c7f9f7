package c.f.a.imgsender;

import android.util.Log;

import com.dorravel.whatsone.imgSender.ImgMain;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

public class AdLoadCallback extends RewardedAdLoadCallback {

    // Hold a reference to the called activity.
    public final ImgMain activity;

    // Pass the activity into the AdLoadCallback so
    // we can access the activity's instance variables.
    public AdLoadCallback(final ImgMain a) {

        activity = a;
    }

    // When an ad finishes loading, this callback is invoked.
    @Override
    public void onAdLoaded(final RewardedAd ad) {
        activity.rewardedAd = ad;
        Log.d(activity.TAG , "Ad was loaded.");
        // The ad is stored before attaching this so the dismissal handler can reach the activity.
        activity.rewardedAd.setFullScreenContentCallback(new AdFullScreenCallback(this));
    }

    @Override
    public void onAdFailedToLoad(final LoadAdError loadAdError) {
        Log.d(activity.TAG , loadAdError.getMessage());
        Log.d(activity.TAG , "Ad failed to load.");
        // Clearing the reference keeps a later show from using a stale ad.
        activity.loadingDialog.dismiss();
        activity.rewardedAd = null;
    }

}
