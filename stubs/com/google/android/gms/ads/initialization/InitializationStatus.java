package com.google.android.gms.ads.initialization;

/** Stand-in for the ad SDK's start status, handed to the start listener. */
public interface InitializationStatus {
}
