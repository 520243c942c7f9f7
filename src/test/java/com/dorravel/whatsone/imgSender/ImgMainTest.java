/*
 * Drives the image sender screen. Images picked and numbers typed turn into an ImgService start.
 * The service shares each image with each number to WhatsApp, then reports completion. Sending
 * needs the accessibility service on, and the screen asks for it in up to two dialogs. Empty
 * fields and a zero count are refused. Only free users load a rewarded ad, which a send uses up.
 */
package com.dorravel.whatsone.imgSender;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.widget.TextView;


import com.dorravel.whatsone.R;
import com.dorravel.whatsone.TestHost;
import com.google.android.gms.ads.rewarded.RewardedAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ImgMainTest {

    /**
     * The shadow application holds the started services and activities that the tests read back.
     */
    private final ShadowApplication app = shadowOf(TestHost.app());

    /**
     * Storage permission and the stored "purchase" flag must be in place before the screen is
     * built, since both are read while it is set up.
     */
    private ImgMain open(boolean purchase) {
        app.grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        TestHost.app().getSharedPreferences("MyPref", 0).edit().putBoolean("purchase", purchase).commit();
        ImgMain screen = Robolectric.buildActivity(ImgMain.class).setup().get();
        ShadowLooper.idleMainLooper();
        return screen;
    }

    /** Sends, answers the dialogs with these buttons and returns the last toast. */
    private static String send(ImgMain screen, String message, String numbers, String count, int... buttons) {
        screen.messageInput.setText(message);
        screen.numberInput.setText(numbers);
        screen.countInput.setText(count);
        return TestHost.tap(screen, R.id.btn_whatsAppI, buttons);
    }

    @Test
    public void sharesEachPickedImageWithEachNumber() {
        TestHost.enableAccessibility();
        TestHost.installApp("com.whatsapp");
        ImgMain screen = open(false);
        Uri[] images = new Uri[3];
        // Slot 0 stays empty, so images[i] is the i-th image picked.
        for (int i = 1; i <= 2; i++) {
            screen.findViewById(R.id.btn_imagesI).performClick();
            Intent pick = shadowOf(screen).getNextStartedActivity();
            assertEquals("image/*", pick.getType());
            images[i] = Uri.parse("content://com.dorravel.whatsone.provider/external/" + i + ".png"); // typed by the provider
            // Each pick comes back through the screen's activity result, as the gallery would
            // return it.
            shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(images[i]));
        }
        // The expected jids below show the 10-digit number with 91 added in front and the 12-digit
        // one kept as is.
        send(screen, "hi", "9876543210, 919123456789", "1");
        Intent intent = app.getNextStartedService();
        // The service intent is handled directly, so every share is started before the checks run.
        Robolectric.buildService(ImgService.class, intent).create().get().onHandleIntent(intent);
        for (String number : new String[] {"919123456789", "919876543210"}) // latest first
            for (int i = 2; i >= 1; i--) {
                Intent share = app.getNextStartedActivity();
                assertEquals(number + "@s.whatsapp.net " + images[i] + " hi image/png", share.getStringExtra("jid") + " "
                        + share.getParcelableExtra(Intent.EXTRA_STREAM) + " " + share.getStringExtra(Intent.EXTRA_TEXT) + " " + share.getType());
            }
        assertNull(app.getNextStartedActivity());
        // The completion toast names 919123456789, the last number handled.
        assertEquals("Completed: 919123456789", TestHost.answer());
    }

    @Test
    public void accessibilityOffAsksForItTwice() {
        // Accessibility is never enabled here, so every send is stopped by the dialogs.
        ImgMain screen = open(true);
        ShadowActivity shadow = shadowOf(screen);
        send(screen, "hi", "1", "1");
        assertEquals(screen.getString(R.string.accesibility_permission_dialog_msg),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
        send(screen, "hi", "1", "1", BUTTON_POSITIVE);
        assertEquals(Settings.ACTION_ACCESSIBILITY_SETTINGS, shadow.getNextStartedActivity().getAction());
        // Refusing both dialogs ends in a toast and starts no activity.
        assertEquals("Enable settings to schedule message", send(screen, "hi", "1", "1", BUTTON_NEGATIVE, BUTTON_NEGATIVE));
        assertNull(shadow.getNextStartedActivity());
        // The second dialog's positive button also opens the accessibility settings.
        send(screen, "hi", "1", "1", BUTTON_NEGATIVE, BUTTON_POSITIVE);
        assertEquals(Settings.ACTION_ACCESSIBILITY_SETTINGS, shadow.getNextStartedActivity().getAction());
        // No path through the dialogs starts the sender service.
        assertNull(app.getNextStartedService());
    }

    @Test
    public void emptyFieldsAreRefused() {
        TestHost.enableAccessibility();
        ImgMain screen = open(true);
        // The fields are checked in turn: message, then number, then count, and a count of 0
        // counts as none.
        String[][] cases = {{"", "1", "1", "Please type a message"}, {"hi", "", "1", "Please enter a number"},
                {"hi", "1", "", "Please choose a count"}, {"hi", "1", "0", "Please choose a count"}};
        for (String[] c : cases) assertEquals(c[3], send(screen, c[0], c[1], c[2]));
        assertNull(app.getNextStartedService());
    }

    @Test
    public void onlyFreeUsersGetTheAdShownOnSend() {
        TestHost.enableAccessibility();
        RewardedAd.answerNextLoad(null);
        // A paying user never gets an ad.
        assertNull(open(true).rewardedAd);
        ImgMain screen = open(false);
        assertNotNull(screen.rewardedAd);
        send(screen, "hi", "1", "1");
        // The ad is used up by the send, which leaves the field null.
        assertNull(screen.rewardedAd);
        // The loading dialog was the last dialog shown and is already closed, and the send still
        // starts the service.
        assertSame(screen.loadingDialog, ShadowDialog.getLatestDialog());
        assertFalse(screen.loadingDialog.isShowing());
        assertNotNull(app.getNextStartedService());
    }
}
