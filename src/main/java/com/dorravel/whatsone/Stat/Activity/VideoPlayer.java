package com.dorravel.whatsone.Stat.Activity;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;
import android.view.Window;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import c.d.b.a.a0;
import c.d.b.a.b0;
import c.d.b.a.f1.l;
import c.d.b.a.i1.g_2;
import c.d.b.a.j1.n;
import c.d.b.a.j1.p;
import c.d.b.a.j1.s;
import c.d.b.a.k1.e_2;
import c.d.b.a.l0;
import c.d.b.a.o0;
import c.d.b.a.r;
import c.d.b.a.v0;
import c.d.b.a.x;
import c.d.b.a.z;

import app.stat.presenter.StatPresenter;

import com.dorravel.whatsone.R;

import java.io.File;
import java.util.Map;

/**
 * Full-screen player for a local video file. Its path arrives in the "link" intent extra.
 */
public class VideoPlayer extends AppCompatActivity {
    public StatPresenter activityHelper;
    public v0 player;
    public g_2 playerView;
    public ProgressBar progressBar;

    @Override
    public void onBackPressed() {
        // The null check covers a back press before onCreate has built the player.
        if (player != null){
            player.e(false);
            player.Q(false);
            player.J();
        }
        h.a();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.stat_video_player);
        // Lets the layout draw under the status bar, which is made transparent below.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        activityHelper = new StatPresenter(this);
        activityHelper.setup();
        Window window = activityHelper.activity.getWindow();
        // -2147483648 is 0x80000000, FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS. setStatusBarColor has no
        // effect without it.
        window.addFlags(-2147483648);
        // 0 is a fully transparent status bar.
        window.setStatusBarColor(0);
        String link = getIntent().getStringExtra("link");
        playerView = findViewById(R.id.player_view);
        progressBar = findViewById(R.id.progressBar_video_play);
        progressBar.setVisibility(View.VISIBLE);
        z renderersFactory = new z(this);
        c.d.b.a.h1.c_2 trackSelector = new c.d.b.a.h1.c_2();
        x loadControl = new x();
        int utilValue = c.d.b.a.k1.z.a;
        Looper currentLooper = Looper.myLooper();
        // Falls back to the main looper when the calling thread has none.
        Looper looper = currentLooper == null ? Looper.getMainLooper() : currentLooper;
        e_2 clock = e_2.a;
        c.d.b.a.y0.a_2 analyticsCollector = new c.d.b.a.y0.a_2(clock);
        Map defaultMap = n.a;
        n bandwidthMeter;
        // Create the shared bandwidth meter once
        synchronized (n.class) {
            if (n.f == null) {
                n.a_2 builder = new n.a_2(this);
                Context builderContext = builder.a;
                SparseArray<Long> initialEstimates = builder.b;
                int windowSize = builder.c_4;
                e_2 builderClock = builder.d;
                boolean resetOnNetworkChange = builder.e;
                n.f = new n(builderContext, initialEstimates, windowSize, builderClock, resetOnNetworkChange);
            }
            bandwidthMeter = n.f;
        }
        this.player = new v0(this, renderersFactory, trackSelector, loadControl, null, bandwidthMeter, analyticsCollector, clock, looper);
        playerView.setPlayer(this.player);

        String appName = getResources().getString(R.string.app_name);
        // "?" is kept if the package lookup fails, so the user agent can still be built. Example:
        // "MyApp/1.2 (Linux;Android 10) ExoPlayerLib/2.11.1".
        String versionName = "?";
        try {
            String packageName = getPackageName();
            versionName = getPackageManager().getPackageInfo(packageName, 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
        }

        String userAgent = appName + "/" + versionName + " (Linux;Android " + Build.VERSION.RELEASE + ") " + "ExoPlayerLib/2.11.1";
        p dataSourceFactory = new p(this, userAgent);
        s loadErrorPolicy = new s();
        // "link" must be a filesystem path. If the extra is missing, new File(null) throws
        // NullPointerException.
        Uri uri = Uri.fromFile(new File(link));
        c.d.b.a.c1.e_2 extractorsFactory = new c.d.b.a.c1.e_2();
        l mediaSource = new c.d.b.a.f1.p(uri, dataSourceFactory, extractorsFactory, loadErrorPolicy, null, 1048576, null, null);

        // Prepare the player with the media source
        player.S();
        c.d.b.a.f1.s previousSource = player.y;
        if (previousSource != null) {
            previousSource.f(player.m);
            com.dorravel.whatsone.R();
        }
        player.y = mediaSource;
        mediaSource.i(player.d, player.m);
        r focusManager = player.o;
        boolean playWhenReady = player.l();
        int focusResult;
        if (playWhenReady) {
            if (focusManager.d != 0) {
                focusManager.a(true);
            }
            focusResult = 1;
        } else {
            focusResult = -1;
        }
        com.dorravel.whatsone.R(player.l(), focusResult);
        b0 internalPlayer = player.c_4;
        l0 playbackInfo = internalPlayer.b(true, true, true, 2);
        internalPlayer.p = true;
        internalPlayer.o++;
        internalPlayer.f.i.a.obtainMessage(0, 1, 1, mediaSource).sendToTarget();
        internalPlayer.P(playbackInfo, false, 4, 1, false);

        this.player.e(true);
        o0.a_2 eventListener = new o0.a_2() {
            @Override
            public void h(boolean playWhenReady, int playbackState) {
                if (playWhenReady)
                    progressBar.setVisibility(View.GONE);
            }

            @Override
            public void r(a0 error) {
                Log.d("show_error", error.toString());
            }
        };
        player.S();
        // addIfAbsent keeps the same listener from being added twice.
        player.c_4.h.addIfAbsent(new c.d.b.a.s.a_2(eventListener));
    }

    @Override
    public void onDestroy() {
        // Same teardown as onBackPressed. The null check covers onCreate failing before the player
        // existed.
        if (player != null){
            player.e(false);
            player.Q(false);
            player.J();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // Only pauses here. The player is released in onBackPressed or onDestroy.
        if (player != null)
            player.e(false);
        super.onPause();
    }
}
