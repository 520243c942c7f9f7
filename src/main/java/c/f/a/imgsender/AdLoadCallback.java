package c.f.a.imgsender;

import android.util.Log;

import c.d.b.b.a.m;

import com.dorravel.whatsone.imgSender.ImgMain;

public class AdLoadCallback extends c.d.b.b.a.f0.c_2 {

    // Hold a reference to the called activity.
    public final ImgMain activity;

    // Pass the activity into the AdLoadCallback so
    // we can access the activity's instance variables.
    public AdLoadCallback(final ImgMain a) {

        activity = a;
    }

    // When an ad finishes loading, this callback is invoked.
    @Override
    public void b(final Object loaded) {
        // A loaded object of any other type throws ClassCastException here.
        c.d.b.b.a.f0.b_2 ad = (c.d.b.b.a.f0.b_2) loaded;
        activity.interstitialAd = ad;
        Log.d(activity.TAG , "Ad was loaded.");
        // The ad is stored before attaching this so the dismissal handler can reach the activity.
        activity.interstitialAd.b(new AdFullScreenCallback(this));
    }

    @Override
    public void a(final m loadAdError) {
        Log.d(activity.TAG , loadAdError.b);
        Log.d(activity.TAG , "Ad failed to load.");
        // Clearing the reference keeps a later show from using a stale ad.
        activity.loadingDialog.dismiss();
        activity.interstitialAd = null;
    }

}
