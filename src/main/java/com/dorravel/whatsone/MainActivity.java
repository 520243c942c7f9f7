/*
 * Home screen that wires each dashboard card and icon to a listener that opens its feature,
 * records which WhatsApp variants are installed, and runs a flexible in-app update through Play
 * Core. onCreate asks for update info, starts the update flow with request code 100 when a
 * flexible update is available, and registers installStateListener, which offers a Snackbar
 * install action once the download ends. onStop unregisters that listener and onRestart registers
 * it again, so it is detached between those two calls. onActivityResult reacts to the update
 * flow's outcome, and the MenuItem handlers open email or the privacy page.
 */
package com.dorravel.whatsone;

import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.utils.AppUtils;
import app.ui.click.OpenAutoMsgSenderListener;
import app.ui.click.OpenAutoReplyListener;
import app.ui.click.OpenBulkMsgListener;
import app.ui.click.OpenBulkSenderTypeListener;
import app.ui.click.OpenStatListener;
import app.ui.click.OpenDirectMessageListener;
import app.ui.click.OpenImgMainListener;
import app.ui.click.OpenMainActListener;
import app.ui.click.OpenRepeatListener;
import app.ui.click.OpenRevListener;
import app.ui.click.OpenWhatsWebListener;
import app.ui.click.RateAppListener;
import app.ui.click.ShareAppListener;
import app.ui.click.CompleteUpdateListener;
import app.stat.presenter.StatPresenter;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.tasks.OnSuccessListener;
import com.google.android.play.core.tasks.Task;
import com.google.android.play.core.tasks.TaskExecutors;

import soup.neumorphism.NeumorphCardView;

public class MainActivity extends AppCompatActivity {

    /**
     * Created in onCreate and used by the update check, the listener registration, onRestart and
     * onStop.
     */
    public AppUpdateManager appUpdateManager;
    /**
     * Added to appUpdateManager in onCreate and onRestart and removed in onStop; install states
     * other than DOWNLOADED are ignored.
     */
    public InstallStateUpdatedListener installStateListener = new InstallStateUpdatedListener() {
        @Override
        public void onStateUpdate(InstallState state) {
            // Offer to install once the update has been downloaded
            if (state.installStatus() == InstallStatus.DOWNLOADED) {
                MainActivity activity = MainActivity.this;
                // LENGTH_INDEFINITE keeps the install prompt on screen until
                // the user acts on it.
                Snackbar snackbar = Snackbar.make(activity.findViewById(android.R.id.content), "New app is ready!", Snackbar.LENGTH_INDEFINITE);
                // The Install action hands the activity to CompleteUpdateListener, which runs when
                // the user taps it.
                snackbar.setAction("Install", new CompleteUpdateListener(activity));
                snackbar.show();
            }
        }
    };

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_main);
        AppUtils.setStatusBarColor(this, R.color.background);
        // Must exist before the update check and the listener registration below, since both call
        // through it.
        this.appUpdateManager = AppUpdateManagerFactory.create(this);
        // Each card is cast to NeumorphCardView and held as a FrameLayout; a view of another type
        // under one of these ids would throw ClassCastException here.
        FrameLayout frameLayout = (NeumorphCardView) findViewById(R.id.card1);
        FrameLayout frameLayout2 = (NeumorphCardView) findViewById(R.id.card2);
        FrameLayout frameLayout3 = (NeumorphCardView) findViewById(R.id.card3);
        FrameLayout frameLayout4 = (NeumorphCardView) findViewById(R.id.card4);
        FrameLayout frameLayout5 = (NeumorphCardView) findViewById(R.id.web_card);
        FrameLayout frameLayout6 = (NeumorphCardView) findViewById(R.id.cardcourses);
        FrameLayout frameLayout7 = (NeumorphCardView) findViewById(R.id.mediaCard);
        FrameLayout frameLayout8 = (NeumorphCardView) findViewById(R.id.repeatCard);
        FrameLayout frameLayout9 = (NeumorphCardView) findViewById(R.id.fkStatCard);
        ImageView imageView = (ImageView) findViewById(R.id.Premium);
        ImageView imageView2 = (ImageView) findViewById(R.id.shareApp);
        ImageView imageView3 = (ImageView) findViewById(R.id.RateApp);
        // The query is asynchronous, so onCreate carries on and the listener runs later.
        Task<AppUpdateInfo> appUpdateInfoTask = this.appUpdateManager.getAppUpdateInfo();
        OnSuccessListener<AppUpdateInfo> updateCheckListener = new OnSuccessListener<AppUpdateInfo>() {
            @Override
            public void onSuccess(AppUpdateInfo info) {
                // Both tests must pass: an update must be available and the flexible type allowed;
                // an update that only permits the immediate type is never started here.
                if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && info.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
                    try {
                        MainActivity activity = MainActivity.this;
                        // Result arrives in onActivityResult with request code 100
                        activity.appUpdateManager.startUpdateFlowForResult(info, AppUpdateType.FLEXIBLE, activity, 100);
                    } catch (IntentSender.SendIntentException e) {
                        // A failed launch is only logged; the user sees nothing and no retry
                        // follows.
                        e.printStackTrace();
                    }
                }
            }
        };
        // MAIN_THREAD makes the callback run on the UI thread, where starting the update flow from
        // the activity is allowed.
        appUpdateInfoTask.addOnSuccessListener(TaskExecutors.MAIN_THREAD, updateCheckListener);
        // Covers the first launch; after onStop removes the listener, onRestart adds it back.
        this.appUpdateManager.registerListener(this.installStateListener);
        frameLayout.setOnClickListener(new OpenDirectMessageListener(this));
        // Set up before its install checks and its editor are used below.
        StatPresenter statPresenter = new StatPresenter(this);
        statPresenter.setup();
        // The combined case is tested first so a device with both apps gets "wball" rather than
        // falling into a single-app branch; "w" means only WhatsApp, "wb" only WhatsApp Business,
        // and with neither installed nothing is written, so any earlier "link" value stays.
        if (statPresenter.hasWhatsApp() && statPresenter.hasWhatsAppBusiness()) {
            statPresenter.editor.putString("link", "wball");
            statPresenter.editor.commit();
        } else if (statPresenter.hasWhatsApp()) {
            statPresenter.editor.putString("link", "w");
            statPresenter.editor.commit();
        } else if (statPresenter.hasWhatsAppBusiness()) {
            statPresenter.editor.putString("link", "wb");
            statPresenter.editor.commit();
        }
        frameLayout2.setOnClickListener(new OpenAutoReplyListener(this));
        frameLayout3.setOnClickListener(new OpenAutoMsgSenderListener(this));
        frameLayout4.setOnClickListener(new OpenWhatsWebListener(this));
        frameLayout5.setOnClickListener(new OpenBulkMsgListener(this));
        frameLayout6.setOnClickListener(new OpenStatListener(this));
        frameLayout7.setOnClickListener(new OpenImgMainListener(this));
        frameLayout8.setOnClickListener(new OpenRepeatListener(this));
        frameLayout9.setOnClickListener(new OpenRevListener(this));
        // This card is looked up as a plain View, so it needs no cast.
        findViewById(R.id.bulkSenderCard).setOnClickListener(new OpenBulkSenderTypeListener(this));
        imageView.setOnClickListener(new OpenMainActListener(this));
        imageView2.setOnClickListener(new ShareAppListener(this));
        imageView3.setOnClickListener(new RateAppListener(this));
    }

    /**
     * Menu click handler: opens an email chooser addressed to support with a preset bug-report
     * subject.
     */
    public void bugClick(MenuItem menuItem) {
        Intent intent = new Intent("android.intent.action.SENDTO", Uri.fromParts("mailto", "support@mail.example", null));
        intent.putExtra("android.intent.extra.SUBJECT", "A new bug has been found");
        startActivity(Intent.createChooser(intent, "send email..."));
    }

    /**
     * Same email chooser as bugClick, but without a subject.
     */
    public void contactClick(MenuItem menuItem) {
        startActivity(Intent.createChooser(new Intent("android.intent.action.SENDTO", Uri.fromParts("mailto", "support@mail.example", null)), "send email..."));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // 100 is the request code given to startUpdateFlowForResult in onCreate.
        if (requestCode == 100) {
            // A cancelled or failed update shows a short reminder.
            if (resultCode != RESULT_OK) {
                Toast.makeText(this, "Update the app for new features and bug fixes", Toast.LENGTH_SHORT).show();
            }
        }
        // Runs for every request code, including 100, so the superclass still receives each
        // result.
        super.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // Back from onStop: a download that finishes from now on still offers its install.
        this.appUpdateManager.registerListener(this.installStateListener);
    }

    @Override
    public void onStop() {
        // Read into a local so the null check and the call act on the same reference.
        AppUpdateManager manager = this.appUpdateManager;
        if (manager != null) {
            manager.unregisterListener(this.installStateListener);
        }
        super.onStop();
    }

    /**
     * Menu click handler: opens the privacy policy page with a VIEW intent.
     */
    public void privacyClick(MenuItem menuItem) {
        startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://privacy.example/privacy-policy.html")));
    }
}
