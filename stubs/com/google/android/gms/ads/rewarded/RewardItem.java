package com.google.android.gms.ads.rewarded;

/** Stand-in for the ad SDK's reward: its amount and its type. */
public interface RewardItem {
    int getAmount();

    String getType();
}
