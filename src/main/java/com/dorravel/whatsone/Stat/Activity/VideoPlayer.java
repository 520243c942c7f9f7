/*
 * Plays one local video file full screen with ExoPlayer. onCreate reads a file path from the
 * intent, builds a progressive media source for it, prepares the player and starts playback, with
 * a progress bar shown until the player reports a state change. The lifecycle methods share the
 * player: onPause pauses it, while onBackPressed and onDestroy stop and release it.
 */
package com.dorravel.whatsone.Stat.Activity;

import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;

import app.stat.presenter.StatPresenter;

import com.dorravel.whatsone.R;
import com.utils.AppUtils;

import java.io.File;

public class VideoPlayer extends AppCompatActivity {
    public StatPresenter activityHelper;
    public SimpleExoPlayer player;
    public PlayerView playerView;
    public ProgressBar progressBar;

    @Override
    public void onBackPressed() {
        // The null check guards against the player not having been built yet.
        if (player != null){
            player.setPlayWhenReady(false);
            player.stop(false);
            player.release();
        }
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.stat_video_player);
        // These flags let the layout extend under the status bar, which is then made transparent
        // so the video shows through.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        activityHelper = new StatPresenter(this);
        activityHelper.setup();
        // A fully transparent status bar.
        AppUtils.setStatusBarColor(this, android.R.color.transparent);
        // The extra must hold a local file path, because it is passed to new File, which throws
        // NullPointerException if the extra is missing.
        String link = getIntent().getStringExtra("link");
        playerView = findViewById(R.id.player_view);
        progressBar = findViewById(R.id.progressBar_video_play);
        progressBar.setVisibility(View.VISIBLE);
        this.player = new SimpleExoPlayer.Builder(this).build();
        playerView.setPlayer(this.player);

        String appName = getResources().getString(R.string.app_name);
        String versionName = "?";
        try {
            String packageName = getPackageName();
            versionName = getPackageManager().getPackageInfo(packageName, 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
        }

        // This gives appName/versionName (Linux;Android release) ExoPlayerLib/2.11.1, with ? as
        // versionName if the package lookup threw.
        String userAgent = appName + "/" + versionName + " (Linux;Android " + Build.VERSION.RELEASE + ") " + "ExoPlayerLib/2.11.1";
        DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(this, userAgent);
        Uri uri = Uri.fromFile(new File(link));
        // ProgressiveMediaSource reads a single container file, and DefaultExtractorsFactory picks
        // the parser from the file's contents.
        MediaSource mediaSource = new ProgressiveMediaSource.Factory(dataSourceFactory, new DefaultExtractorsFactory())
                .createMediaSource(MediaItem.fromUri(uri));

        // Prepare the player with the media source
        player.setMediaSource(mediaSource);
        player.prepare();

        this.player.setPlayWhenReady(true);
        Player.EventListener eventListener = new Player.EventListener() {
            @Override
            public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                // playWhenReady was set to true before this listener was attached, so the first
                // state change of any kind hides the bar.
                if (playWhenReady)
                    progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onPlayerError(ExoPlaybackException error) {
                // Errors are only logged under the tag show_error; the progress bar and player are
                // left as they are.
                Log.d("show_error", error.toString());
            }
        };
        // The listener set keeps the same listener from being added twice.
        player.addListener(eventListener);
    }

    @Override
    public void onDestroy() {
        if (player != null){
            player.setPlayWhenReady(false);
            player.stop(false);
            player.release();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // This only pauses and keeps the prepared player; nothing in this class sets playWhenReady
        // back to true.
        if (player != null)
            player.setPlayWhenReady(false);
        super.onPause();
    }
}
