package c.d.b.b.a.f0;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import c.d.b.b.a.f_2;
import c.d.b.b.a.l;
import c.d.b.b.a.m;
import c.d.b.b.a.p;
import c.d.b.b.g.a.wj;

/**
 * Stand-in for the ad SDK's full-screen ad (an ad service, not rebuilt here). There is no ad
 * network: a load gets no answer. Only a test's own call to {@link #answerNextLoad} makes the next
 * load answer, with an ad or with a load error. A shown ad reports itself shown, hands over the
 * reward, then reports itself dismissed.
 */
public class b_2 {
    private static boolean nextLoadAnswers;
    private static String nextLoadError;

    private l callback;

    /** For tests only: the next load answers with an ad, or with this error when it isn't null. */
    public static void answerNextLoad(String error) {
        nextLoadAnswers = true;
        nextLoadError = error;
    }

    public static void a(Context context, String adUnitId, f_2 request, c_2 loadCallback) {
        if (!nextLoadAnswers) {
            return;
        }
        nextLoadAnswers = false;
        final String error = nextLoadError;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (error == null) {
                loadCallback.b(new b_2());
            } else {
                loadCallback.a(new m(error));
            }
        });
    }

    public void b(l fullScreenCallback) {
        callback = fullScreenCallback;
    }

    public void c(Activity activity, p rewardListener) {
        if (callback != null) {
            callback.c();
        }
        if (rewardListener != null) {
            rewardListener.a(new wj(1, "reward"));
        }
        if (callback != null) {
            callback.a();
        }
    }
}
