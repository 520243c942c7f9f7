/*
 * Splash screen that plays a timed icon animation, then opens MainActivity. onCreate posts six
 * delayed runnables on Handlers created on the UI thread, at 500, 800, 1200, 1600, 2000 and 2200
 * ms, all counted from onCreate rather than from the previous step. The first five swap icon
 * visibility so one icon makes way for the next, and the last starts MainActivity and finishes the
 * splash. onDestroy clears only handler6's queue.
 */
package com.dorravel.whatsone;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.utils.AppUtils;

public class SplashAc extends AppCompatActivity {

    /** Opens MainActivity at the end of the timeline, unless the splash is destroyed first. */
    public Handler handler6;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        // Held as effectively final locals so the anonymous runnables below can capture them.
        ImageView splash1Msg= findViewById(R.id.splash1Msg);
        ImageView splash2Reply= findViewById(R.id.splash2Reply);
        ImageView splash3Alrm= findViewById(R.id.splash3Alrm);
        ImageView splash4Dwnld= findViewById(R.id.splash4Dwnld);
        ImageView splash1Media= findViewById(R.id.splash1Media);
        ImageView splash1Globe= findViewById(R.id.splash1Globe);
        ImageView splash2Qr= findViewById(R.id.splash2Qr);
        ImageView splash2Edit= findViewById(R.id.splash2_edit);
        ImageView splash3File= findViewById(R.id.splash3File);
        ImageView splash4Share= findViewById(R.id.splash4Share);
        ImageView splash4Mail= findViewById(R.id.splash4Mail);
        ImageView splashSend= findViewById(R.id.splashSend);


        AppUtils.setStatusBarColor(this, R.color.background);

        // Created on the UI thread, so each Handler posts to the main looper and its runnables may
        // touch views.
        Handler handler1 = new Handler();
        handler1.postDelayed(new Runnable() {
            @Override
            public void run() {

                findViewById(R.id.splash1Msg);
                // At 500 ms the message and alarm icons give way to the globe and file icons.
                splash1Msg.setVisibility(View.INVISIBLE);
                findViewById(R.id.splash1Globe);
                splash1Globe.setVisibility(View.VISIBLE);
                findViewById(R.id.splash3Alrm);
                splash3Alrm.setVisibility(View.INVISIBLE);
                findViewById(R.id.splash3File);
                splash3File.setVisibility(View.VISIBLE);

            }
        }, 500);

        Handler handler2 = new Handler();
        handler2.postDelayed(new Runnable() {
            @Override
            public void run() {

                findViewById(R.id.splash2Reply);
                // At 800 ms the reply icon gives way to the QR icon and the download icon to the
                // share icon.
                splash2Reply.setVisibility(View.INVISIBLE);
                findViewById(R.id.splash2Qr);
                splash2Qr.setVisibility(View.VISIBLE);
                findViewById(R.id.splash4Dwnld);
                splash4Dwnld.setVisibility(View.INVISIBLE);
                findViewById(R.id.splash4Share);
                splash4Share.setVisibility(View.VISIBLE);

            }
        }, 800);

        Handler handler3 = new Handler();
        handler3.postDelayed(new Runnable() {
            @Override
            public void run() {

                findViewById(R.id.splash2Qr);
                // At 1200 ms the icons shown earlier are replaced again: QR by edit, globe by
                // media, share by mail.
                splash2Qr.setVisibility(View.INVISIBLE);
                findViewById(R.id.splash2_edit);
                splash2Edit.setVisibility(View.VISIBLE);
                findViewById(R.id.splash1Globe);
                splash1Globe.setVisibility(View.INVISIBLE);
                findViewById(R.id.splash1Media);
                splash1Media.setVisibility(View.VISIBLE);
                findViewById(R.id.splash4Share);
                splash4Share.setVisibility(View.INVISIBLE);
                findViewById(R.id.splash4Mail);
                splash4Mail.setVisibility(View.VISIBLE);

            }
        }, 1200);

        Handler handler4 = new Handler();
        handler4.postDelayed(new Runnable() {
            @Override
            public void run() {

                findViewById(R.id.splash2_edit);
                // At 1600 ms edit and file are hidden and nothing takes their place.
                splash2Edit.setVisibility(View.INVISIBLE);
                findViewById(R.id.splash3File);
                splash3File.setVisibility(View.INVISIBLE);

            }
        }, 1600);

        Handler handler5 = new Handler();
        handler5.postDelayed(new Runnable() {
            @Override
            public void run() {

                findViewById(R.id.splash1Media);
                // At 2000 ms the last two icons disappear and the send icon shows for the final
                // 200 ms before navigation.
                splash1Media.setVisibility(View.INVISIBLE);
                findViewById(R.id.splash4Mail);
                splash4Mail.setVisibility(View.INVISIBLE);
                findViewById(R.id.splashSend);
                splashSend.setVisibility(View.VISIBLE);

            }
        }, 2000);

        handler6 = new Handler();
        handler6.postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent appIntent = new Intent(SplashAc.this, MainActivity.class);
                startActivity(appIntent);
                // Finishing after startActivity takes the splash off the back stack, so Back from
                // MainActivity does not return to it.
                finish();
            }
        }, 2200);
    }

    @Override
    public void onDestroy() {
        // A null token removes every callback and message queued on handler6.
        handler6.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
