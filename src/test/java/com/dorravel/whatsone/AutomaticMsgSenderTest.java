package com.dorravel.whatsone;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.work.Data;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.WorkerParameters;
import androidx.work.impl.WorkManagerImpl;

import com.dorravel.whatsone.bg.MainAct;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;
import com.wdullaer.materialdatetimepicker.time.Timepoint;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.Executors;

import c.k.a.b_2;

@RunWith(RobolectricTestRunner.class)
public class AutomaticMsgSenderTest {

    private final ShadowApplication app = shadowOf(TestHost.app());

    private automatic_msg_sender open() {
        TestHost.startProviders();
        app.grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.READ_EXTERNAL_STORAGE);
        automatic_msg_sender screen = Robolectric.buildActivity(automatic_msg_sender.class).setup().get();
        ShadowLooper.idleMainLooper();
        return screen;
    }

    private static b_2 contact(String number) {
        b_2 contact = new b_2(number);
        contact.i.add(new b_2.Number(number));
        return contact;
    }

    @Test
    public void opensWithBetaInfoAndChecksInOrder() {
        TestHost.enableAccessibility();
        automatic_msg_sender screen = open();
        assertTrue(((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText()
                .toString().startsWith("This is Beta version"));
        String[][] cases = {{"", "1", "1", "please add a Message"}, {"hi", "1", "", "Please choose a count"},
                {"hi", "1", "0", "Please choose a count"}, {"hi", "0", "1", "Choose a contact"},
                {"hi", "4", "1", "Maximum Contact selection is 3 in the free version "},
                {"hi", "3", "4", "Maximum count is 3 in the free version"}, {"hi", "3", "3", "Choose a time"}};
        for (String[] c : cases) {
            screen.messageInput.setText(c[0]);
            screen.selectedContacts = new ArrayList<>(Collections.nCopies(Integer.parseInt(c[1]), contact("100")));
            screen.countInput.setText(c[2]);
            assertEquals(c[3], TestHost.tap(screen, R.id.btn_whatsapp));
        }
    }

    @Test
    public void schedulesADailyJobThatOpensAChatPerNumber() throws Exception {
        TestHost.enableAccessibility();
        TestHost.installApp("com.whatsapp");
        automatic_msg_sender screen = open();
        screen.findViewById(R.id.button_choose_contacts).performClick();
        ArrayList<b_2> chosen = new ArrayList<>();
        chosen.add(contact("98765 43210"));
        chosen.add(contact("+44 20 7946 0000"));
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra("extra_result_selection", chosen));
        assertEquals("98765 43210, +44 20 7946 0000", screen.mobileNumberInput.getText().toString());
        screen.messageInput.setText("hi");
        screen.countInput.setText("1");
        screen.findViewById(R.id.btn_time).performClick();
        ShadowLooper.idleMainLooper();
        TimePickerDialog picker = (TimePickerDialog) screen.getSupportFragmentManager().findFragmentByTag("Datepickerdialog");
        Timepoint time = picker.getSelectedTime();
        picker.getDialog().findViewById(R.id.mdtp_ok).performClick();
        assertEquals("Message is Scheduled", TestHost.tap(screen, R.id.btn_whatsapp));

        scheduled_workList list = Robolectric.buildActivity(scheduled_workList.class,
                shadowOf(screen).getNextStartedActivity()).setup().get();
        assertEquals(time.getHour() + " : " + time.getMinute(), list.timeTextView.getText().toString());
        WorkInfo job = WorkManager.getInstance(screen).getWorkInfosByTag("send_message_work").get().get(0);
        assertEquals(WorkInfo.State.ENQUEUED, job.getState());
        Data input = Executors.newSingleThreadExecutor().submit(() -> WorkManagerImpl.getInstance(screen)
                .getWorkDatabase().workSpecDao().getWorkSpec(job.getId().toString()).input).get();
        assertEquals("hi", input.getString("message"));
        assertEquals("1", input.getString("count"));
        assertArrayEquals(new String[] {"919876543210", "442079460000"}, input.getStringArray("contacts"));
        assertNull(input.getString("image"));

        new sendMessageWorker(screen, new WorkerParameters(job.getId(), input, job.getTags(),
                new WorkerParameters.RuntimeExtras(), 0, null, null, null, null, null)).doWork();
        ShadowLooper.idleMainLooper();
        for (String phone : new String[] {"442079460000", "919876543210"}) // latest first
            assertEquals("https://api.whatsapp.com/send?phone=" + phone + "&text=hi++++",
                    app.getNextStartedActivity().getDataString());
        assertTrue(ShadowToast.showedToast("Completed: 919876543210"));
        assertEquals("Completed: 442079460000", ShadowToast.getTextOfLatestToast());
    }

    private static AlertDialog premium(automatic_msg_sender screen) {
        screen.findViewById(R.id.btn_sMedia).performClick();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void imageNeedsPremiumOrARewardedAd() throws Exception {
        automatic_msg_sender screen = open();
        AlertDialog dialog = premium(screen);
        dialog.getButton(BUTTON_POSITIVE).performClick();
        assertEquals("Ad was not loaded yet !", ShadowToast.getTextOfLatestToast());
        dialog.getButton(BUTTON_NEGATIVE).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(MainAct.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

        RewardedAd.answerNextLoad(null);
        screen = open();
        dialog = premium(screen);
        dialog.getButton(BUTTON_POSITIVE).performClick();
        assertFalse(dialog.isShowing());
        Intent pick = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK + " " + MediaStore.Images.Media.EXTERNAL_CONTENT_URI, pick.getAction() + " " + pick.getData());

        File image = new File(screen.getCacheDir(), "42.jpg");
        try (FileOutputStream out = new FileOutputStream(image)) {
            Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        Robolectric.setupContentProvider(Gallery.class, "media");
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://media/internal/images/media/42")));
        assertEquals(image.getPath(), screen.imagePath);
    }

    /** The gallery's provider: each image is a file of the cache folder, opened read-only. */
    public static class Gallery extends ContentProvider {
        private File file(Uri uri) {
            return new File(getContext().getCacheDir(), uri.getLastPathSegment() + ".jpg");
        }

        @Override
        public Cursor query(Uri uri, String[] columns, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(columns);
            cursor.newRow().add(MediaStore.Images.Media.DATA, file(uri).getPath());
            return cursor;
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            return ParcelFileDescriptor.open(file(uri), ParcelFileDescriptor.MODE_READ_ONLY);
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return "image/jpeg";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void accessibilityOffEndsWithAReminderWhenDeclinedTwice() {
        automatic_msg_sender screen = open();
        assertEquals("Enable settings to schedule message",
                TestHost.tap(screen, R.id.btn_whatsapp, BUTTON_NEGATIVE, BUTTON_NEGATIVE));
        assertNull(shadowOf(screen).getNextStartedActivity());
    }
}
