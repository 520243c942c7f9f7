package com.google.android.gms.ads.initialization;

/** Stand-in for the ad SDK's start listener: told when the start is done. */
public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus initializationStatus);
}
