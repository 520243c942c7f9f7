/*
 * Drives the bulk file sender screen under Robolectric. A file is picked through the chooser's
 * permission screen and list dialog, and numbers, message and count are typed. The ImgService
 * intent that the send button starts is then run directly on the test thread. The tests check the
 * shares it starts and the toasts it shows, including the cases with no WhatsApp package and with
 * a count that is not a number. A further test checks that every sender screen stops reacting to
 * its result broadcast once it is destroyed.
 */
package com.dorravel.whatsone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Environment;
import android.os.SystemClock;
import android.widget.EditText;
import android.widget.ListView;

import androidx.core.content.FileProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.dorravel.whatsone.imgSender.ImgMain;
import com.dorravel.whatsone.imgSender.ImgService;
import com.dorravel.whatsone.msgB.bulkMsg;
import com.obsez.android.lib.filechooser.permissions.PermissionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class BulkFileTest {

    /**
     * Shadow of the test application; it grants runtime permissions and hands out the services and
     * activities that screens start.
     */
    private final ShadowApplication app = shadowOf(TestHost.app());

    private bulkFile open() {
        // Both permissions are granted before setup, so the screen is created with contacts and
        // storage access already allowed.
        app.grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.READ_EXTERNAL_STORAGE);
        return Robolectric.buildActivity(bulkFile.class).setup().get();
    }

    /** Sends and runs the service started; returns the last toast. */
    private String send(bulkFile screen, String count) {
        // Two comma-separated numbers in different forms. The first test expects them as
        // 919876543210 and 919123456789: spaces and plus are dropped, and the bare ten-digit
        // number gets 91 in front.
        screen.mobileNumberInput.setText("+91 98765 43210,9123456789");
        screen.messageInput.setText("m");
        screen.countInput.setText(count);
        screen.findViewById(R.id.btn_whatsAppF).performClick();
        Intent intent = app.getNextStartedService();
        // The framework never starts the service here; calling onHandleIntent directly runs the
        // whole send synchronously before the last toast is read.
        Robolectric.buildService(ImgService.class, intent).create().get().onHandleIntent(intent);
        return TestHost.answer();
    }

    private static void tap(String entry) {
        ListView list = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // Clicks every row whose text equals the entry; if none matches, nothing is clicked and
        // the later asserts fail.
        for (int i = 0; i < list.getCount(); i++) if (entry.equals(list.getItemAtPosition(i))) list.performItemClick(null, i, i);
    }

    @Test
    public void sharesThePickedFileWithEachNumber() throws Exception {
        TestHost.resetFileProvider();
        File file = new File(Environment.getExternalStorageDirectory(), "docs/a.txt");
        // Both calls must succeed, so the storage directory must not already hold docs/a.txt.
        assertTrue(file.getParentFile().mkdirs() && file.createNewFile());
        bulkFile screen = open();
        screen.findViewById(R.id.btn_attachmentF).performClick();
        Intent ask = shadowOf(screen).getNextStartedActivity();
        // The attachment button asks for permissions through PermissionActivity; answering its
        // request code with two results of 0, Android's PERMISSION_GRANTED, lets the chooser
        // dialog open.
        Robolectric.buildActivity(PermissionActivity.class, ask).setup().get().onRequestPermissionsResult(
                ask.getIntExtra("REQUEST_CODE", -1), ask.getStringArrayExtra("PERMISSIONS"), new int[] {0, 0});
        tap("docs/");
        tap("a.txt");
        // Without the package installed, the send ends with this toast.
        assertEquals("WhatsApp Not installed", send(screen, "1"));
        TestHost.installApp("com.whatsapp");
        ((EditText) screen.findViewById(R.id.txt_delayF)).setText("3");
        long start = SystemClock.uptimeMillis();
        assertEquals("Completed: 919123456789", send(screen, "1"));
        // Two numbers with a 3 s delay after each share give 2 × 3000 = 6000 ms on the virtual
        // clock.
        assertEquals(6000, SystemClock.uptimeMillis() - start); // the 3 s delay after each share
        for (String number : new String[] {"919123456789", "919876543210"}) { // latest first
            Intent share = app.getNextStartedActivity();
            assertEquals(number + "@s.whatsapp.net m", share.getStringExtra("jid") + " " + share.getStringExtra(Intent.EXTRA_TEXT));
            // The stream must be the content URI for the picked file under this authority.
            assertEquals(FileProvider.getUriForFile(screen, "com.dorravel.whatsone.provider", file),
                    share.getParcelableExtra(Intent.EXTRA_STREAM));
        }
        // The first number's result toast was shown too, only earlier than the one send returned.
        assertTrue(ShadowToast.showedToast("Completed: 919876543210"));
    }

    @Test
    public void closedSendersShowNoMoreResults() {
        TestHost.startProviders();
        // Clearing the singleton gives a fresh LocalBroadcastManager, so receivers left behind by
        // screens from earlier tests cannot react to these broadcasts.
        ReflectionHelpers.setStaticField(LocalBroadcastManager.class, "mInstance", null); // holds earlier tests' screens
        Object[][] screens = {{bulkFile.class, "my.own.broadcast"}, {ImgMain.class, "my.own.broadcast"},
                {bulkMsg.class, "b.msg.broadcast"}, {automatic_msg_sender.class, "s.img.broadcast"}};
        for (Object[] screen : screens) {
            Robolectric.buildActivity((Class<? extends Activity>) screen[0]).setup().destroy();
            LocalBroadcastManager.getInstance(TestHost.app()).sendBroadcast(
                    new Intent((String) screen[1]).putExtra("result", "late").putExtra("Result", "late"));
            // Broadcasts are delivered through the main looper, so it is idled before the next
            // screen is built.
            ShadowLooper.idleMainLooper();
        }
        // Any toast of late would mean a destroyed screen still had its receiver registered.
        assertFalse(ShadowToast.showedToast("late"));
    }

    @Test
    public void aCountThatIsNoNumberIsReported() {
        // An empty count reaches the service, which reports the NumberFormatException in its
        // result toast.
        assertTrue(send(open(), "").startsWith("Result: java.lang.NumberFormatException"));
    }
}
