/*
 * Exercises the home screen. Each card and button starts its screen or a share, store or mail
 * intent, and the drawer items start mail choosers and the privacy page. Opening the screen
 * records in preferences which of the two WhatsApp packages are installed. In-app updates are
 * driven through the Play Core FakeAppUpdateManager. The tests check that a flexible update
 * finishing after the screen comes back shows the install snackbar, and that a cancelled update
 * flow brings a reminder toast.
 */
package com.dorravel.whatsone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.Menu;
import android.widget.TextView;

import app.stat.presenter.StatPresenter;

import com.dorravel.whatsone.Stat.Activity.StatMain;
import com.dorravel.whatsone.autoreply.AutoReply;
import com.dorravel.whatsone.bg.MainAct;
import com.dorravel.whatsone.imgSender.ImgMain;
import com.dorravel.whatsone.msgB.bulkMsg;
import com.dorravel.whatsone.repeat.repeatMain;
import com.dorravel.whatsone.rv.revM;
import com.google.android.material.navigation.NavigationView;
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;
import com.google.android.play.core.install.model.AppUpdateType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private static MainActivity open() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Pops the latest activity intent the given screen started, or returns null if there is none.
     */
    private static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void cardsOpenTheirScreens() {
        MainActivity home = open();
        // Each pair is a view id and the screen class its click must start; the clicks run in
        // order, and each result is consumed before the next click.
        Object[][] links = {{R.id.card1, direct_message.class}, {R.id.card2, AutoReply.class},
                {R.id.card3, automatic_msg_sender.class}, {R.id.card4, whats_web.class},
                {R.id.web_card, bulkMsg.class}, {R.id.cardcourses, StatMain.class},
                {R.id.mediaCard, ImgMain.class}, {R.id.repeatCard, repeatMain.class},
                {R.id.fkStatCard, revM.class}, {R.id.Premium, MainAct.class}};
        for (Object[] link : links) {
            home.findViewById((Integer) link[0]).performClick();
            assertEquals(((Class<?>) link[1]).getName(), next(home).getComponent().getClassName());
        }
        home.findViewById(R.id.shareApp).performClick();
        Intent share = next(home);
        assertEquals(Intent.ACTION_SEND + " text/plain", share.getAction() + " " + share.getType());
        // Only the end of the shared text is checked, where the store link for the app's package
        // stands.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)
                .endsWith("https://play.google.com/store/apps/details?id=com.example.toolbox"));
        home.findViewById(R.id.RateApp).performClick();
        // Rating goes to the market scheme with the same package id.
        assertEquals("market://details?id=com.example.toolbox", next(home).getDataString());
    }

    @Test
    public void recordsWhichWhatsAppsAreInstalled() {
        // The presenter reads the same preferences the home screen updates when it is opened.
        StatPresenter prefs = new StatPresenter(TestHost.app(), null);
        // Preset to wball, so the first check shows that with neither package installed the stored
        // value is left alone.
        prefs.prefs().edit().putString("link", "wball").commit();
        open();
        assertEquals("wball", prefs.getAppType());
        TestHost.installApp("com.whatsapp");
        open();
        // Only the consumer package gives w, both packages give wball, and only the business
        // package gives wb.
        assertEquals("w", prefs.getAppType());
        TestHost.installApp("com.whatsapp.w4b");
        open();
        assertEquals("wball", prefs.getAppType());
        shadowOf(TestHost.app().getPackageManager()).removePackage("com.whatsapp");
        open();
        assertEquals("wb", prefs.getAppType());
    }

    @Test
    public void drawerItemsStartMailAndPrivacyPage() {
        MainActivity home = open();
        Menu menu = ((NavigationView) home.findViewById(R.id.nav_view)).getMenu();
        menu.performIdentifierAction(R.id.nav_bug, 0);
        // The mail intent arrives wrapped in EXTRA_INTENT of the started intent; the address is
        // the scheme-specific part of its data.
        Intent bug = next(home).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("support@mail.example", bug.getData().getSchemeSpecificPart());
        assertEquals("A new bug has been found", bug.getStringExtra(Intent.EXTRA_SUBJECT));
        menu.performIdentifierAction(R.id.nav_contact, 0);
        Intent contact = next(home).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO + " support@mail.example",
                contact.getAction() + " " + contact.getData().getSchemeSpecificPart());
        menu.performIdentifierAction(R.id.nav_privacy, 0);
        assertEquals("https://privacy.example/privacy-policy.html", next(home).getDataString());
    }

    @Test
    public void anUpdateDownloadedAfterComingBackOffersItsInstall() {
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        FakeAppUpdateManager updates = new FakeAppUpdateManager(c.get());
        // The fake is swapped in after setup, and the download completes only after the pause,
        // stop, restart and resume. The prompt therefore has to come from the screen after it has
        // come back.
        c.get().appUpdateManager = updates;
        updates.setUpdateAvailable(2);
        // Request code 100, the same code the declined-update test reports its results under.
        updates.startUpdateFlowForResult(updates.getAppUpdateInfo().getResult(), AppUpdateType.FLEXIBLE, c.get(), 100);
        updates.userAcceptsUpdate();
        updates.downloadStarts();
        // The screen leaves and returns while the download is still running.
        c.pause().stop().restart().resume();
        updates.downloadCompletes();
        // Idling lets the completion callback post the snackbar on the main thread.
        ShadowLooper.idleMainLooper();
        // The snackbar's text view is found through the Material library's own id.
        TextView prompt = c.get().findViewById(com.google.android.material.R.id.snackbar_text);
        assertEquals("New app is ready!", prompt.getText().toString());
    }

    @Test
    public void aDeclinedUpdateBringsAReminder() {
        MainActivity home = open();
        // An accepted result shows no toast; only RESULT_CANCELED for code 100 brings the
        // reminder.
        home.onActivityResult(100, Activity.RESULT_OK, null);
        assertNull(ShadowToast.getLatestToast());
        home.onActivityResult(100, Activity.RESULT_CANCELED, null);
        assertEquals("Update the app for new features and bug fixes", ShadowToast.getTextOfLatestToast());
    }
}
