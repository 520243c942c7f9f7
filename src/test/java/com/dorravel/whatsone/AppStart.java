package com.dorravel.whatsone;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import soup.neumorphism.NeumorphCardView;

/**
 * The start (README): the app run as Android runs it, with Robolectric as the host. Not part of
 * the test run (its name is not a test's): `mvn -q test -Dtest=AppStart`.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    @SuppressWarnings("unchecked")
    public void start() throws Exception {
        TestHost.startProviders();
        Intent launch = TestHost.app().getPackageManager()
                .getLaunchIntentForPackage(TestHost.app().getPackageName());
        Class<? extends Activity> launcher = (Class<? extends Activity>)
                Class.forName(launch.getComponent().getClassName());
        Activity splash = Robolectric.buildActivity(launcher, launch).setup().get();
        System.out.println("Started " + launcher.getSimpleName());
        ShadowLooper.idleMainLooper(2200, TimeUnit.MILLISECONDS);
        Intent next = shadowOf(splash).getNextStartedActivity();
        Class<? extends Activity> shown = (Class<? extends Activity>)
                Class.forName(next.getComponent().getClassName());
        Activity home = Robolectric.buildActivity(shown, next).setup().get();
        System.out.println((splash.isFinishing() ? "Splash finished; " : "") + "showing "
                + shown.getSimpleName() + ", its cards:");
        printCards(home.getWindow().getDecorView());
    }

    private static void printCards(View view) {
        if (view instanceof NeumorphCardView) {
            System.out.println("  [" + ((TextView) ((ViewGroup) view).getChildAt(0)).getText() + "]");
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printCards(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
