package com.google.android.gms.ads;

/** Stand-in for the ad SDK's full-screen callback: told when the ad is shown, fails to show or is dismissed. */
public abstract class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void onAdShowedFullScreenContent() {
    }
}
