package com.dorravel.whatsone;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.WorkManagerInitializer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.Map;

/**
 * The parts of the host that Robolectric leaves out: the manifest's providers, another app that
 * resolves this app's intents, and the system settings that the user turns on.
 */
public final class TestHost {

    private TestHost() {
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Creates the WorkManager provider that the manifest declares, as Android does at start. A
     * process starts without the WorkManager of an earlier test, which a run keeps in statics.
     */
    public static void startProviders() {
        ReflectionHelpers.setStaticField(WorkManagerImpl.class, "sDefaultInstance", null);
        WorkManagerImpl.setDelegate(null);
        Robolectric.setupContentProvider(WorkManagerInitializer.class,
                "com.dorravel.whatsone.workmanager-init");
    }

    /**
     * Installs a stand-in for another app (com.whatsapp, com.whatsapp.w4b): one activity that
     * takes its launch, chat links (ACTION_VIEW) and shares (ACTION_SEND, MAIN with a type).
     */
    public static ComponentName installApp(String packageName) {
        ShadowPackageManager pm = shadowOf(app().getPackageManager());
        ComponentName main = new ComponentName(packageName, packageName + ".Main");
        pm.addActivityIfNotPresent(main);
        IntentFilter launch = new IntentFilter(Intent.ACTION_MAIN);
        launch.addCategory(Intent.CATEGORY_LAUNCHER);
        pm.addIntentFilterForActivity(main, launch);
        IntentFilter view = new IntentFilter(Intent.ACTION_VIEW);
        view.addCategory(Intent.CATEGORY_DEFAULT);
        view.addDataScheme("https");
        pm.addIntentFilterForActivity(main, view);
        for (String action : new String[] {Intent.ACTION_SEND, Intent.ACTION_MAIN}) {
            IntentFilter share = new IntentFilter(action);
            share.addCategory(Intent.CATEGORY_DEFAULT);
            try {
                share.addDataType("*/*");
            } catch (IntentFilter.MalformedMimeTypeException e) {
                throw new IllegalStateException(e);
            }
            pm.addIntentFilterForActivity(main, share);
        }
        return main;
    }

    /** What the user does in the accessibility settings: turns this app's service on. */
    public static void enableAccessibility() {
        Settings.Secure.putInt(app().getContentResolver(), Settings.Secure.ACCESSIBILITY_ENABLED, 1);
        Settings.Secure.putString(app().getContentResolver(),
                Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES,
                app().getPackageName() + "/com.dorravel.whatsone.imgSender.ImgAccessibilityService");
    }

    /** Clears FileProvider's static cache of roots, which outlives each test's storage folders. */
    public static void resetFileProvider() {
        ((Map<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();
    }

    /** Clicks a view of the screen, then the given button of each dialog that follows; the latest toast. */
    public static String tap(Activity screen, int viewId, int... dialogButtons) {
        screen.findViewById(viewId).performClick();
        return answer(dialogButtons);
    }

    /** Answers the dialogs with these buttons in turn; returns the latest toast. */
    public static String answer(int... buttons) {
        for (int which : buttons) {
            ShadowLooper.idleMainLooper();
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(which).performClick();
        }
        ShadowLooper.idleMainLooper();
        return ShadowToast.getTextOfLatestToast();
    }

    /** The phone's contacts: Ann (100), Bob (101) and Cy (102). */
    public static void installContacts() {
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
    }

    /** A contacts provider that holds three people with a number each. */
    public static class Contacts extends ContentProvider {
        @Override
        public Cursor query(Uri uri, String[] columns, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(columns);
            String[] names = {"Ann", "Bob", "Cy"};
            for (int i = 0; i < names.length; i++)
                cursor.newRow().add(Phone.CONTACT_ID, i).add(Phone.DISPLAY_NAME, names[i]).add(Phone.NUMBER, "10" + i);
            return cursor;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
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
}
