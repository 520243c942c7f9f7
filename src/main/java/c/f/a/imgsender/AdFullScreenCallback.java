package c.f.a.imgsender;

import android.util.Log;

import c.d.b.b.a.f_2;
import c.d.b.b.a.l;

import com.dorravel.whatsone.imgSender.ImgMain;

public class AdFullScreenCallback extends l {
    public final AdLoadCallback loader;

    public AdFullScreenCallback(final AdLoadCallback loader) {
        this.loader = loader;
    }

    @Override
    public void a() {
        // Called when fullscreen content is dismissed.
        loader.activity.loadingDialog.dismiss();
        Log.d(this.loader.activity.TAG , "Ad was dismissed.");
        // Load the next ad.
        ImgMain activity = loader.activity;
        // Each dismissal starts a fresh load whose callback attaches a new instance of this class
        // once it loads.
        f_2.a_2 requestBuilder = new f_2.a_2();
        c.d.b.b.a.f0.b_2.a(activity, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", new f_2(requestBuilder), new AdLoadCallback(activity));
    }

    @Override
    public void b(c.d.b.b.a.a_2 adError) {
        // Called when fullscreen content failed to show.
        Log.d(this.loader.activity.TAG , "Ad failed to show.");
    }

    @Override
    public void c() {
        // Called when fullscreen content is shown.
        Log.d(this.loader.activity.TAG , "Ad was shown.");
        // Make sure to set your reference to null so you don't
        // show it a second time.
        this.loader.activity.interstitialAd = null;
    }
}
