package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

/**
 * Stand-in for the ad SDK's full-screen rewarded ad (an ad service, not rebuilt here). There is no
 * ad network: a load gets no answer. Only a test's own call to {@link #answerNextLoad} makes the
 * next load answer, with an ad or with a load error. A shown ad reports itself shown, hands over
 * the reward, then reports itself dismissed.
 */
public class RewardedAd {
    private static boolean nextLoadAnswers;
    private static String nextLoadError;

    private FullScreenContentCallback callback;

    /** For tests only: the next load answers with an ad, or with this error when it isn't null. */
    public static void answerNextLoad(String error) {
        nextLoadAnswers = true;
        nextLoadError = error;
    }

    public static void load(Context context, String adUnitId, AdRequest request, RewardedAdLoadCallback loadCallback) {
        if (!nextLoadAnswers) {
            return;
        }
        nextLoadAnswers = false;
        final String error = nextLoadError;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (error == null) {
                loadCallback.onAdLoaded(new RewardedAd());
            } else {
                loadCallback.onAdFailedToLoad(new LoadAdError(error));
            }
        });
    }

    public void setFullScreenContentCallback(FullScreenContentCallback fullScreenCallback) {
        callback = fullScreenCallback;
    }

    public void show(Activity activity, OnUserEarnedRewardListener rewardListener) {
        if (callback != null) {
            callback.onAdShowedFullScreenContent();
        }
        if (rewardListener != null) {
            rewardListener.onUserEarnedReward(new RewardItem() {
                @Override
                public int getAmount() {
                    return 1;
                }

                @Override
                public String getType() {
                    return "reward";
                }
            });
        }
        if (callback != null) {
            callback.onAdDismissedFullScreenContent();
        }
    }
}
