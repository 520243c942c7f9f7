package com.facebook.ads;

import android.content.Context;

/**
 * Stand-in for the second ad SDK's interstitial (an ad service, not rebuilt here). There is no ad
 * network: a load gets no answer, so no ad is ever shown.
 */
public class InterstitialAd implements Ad {

    public InterstitialAd(Context context, String placementId) {
    }

    public LoadConfigBuilder buildLoadAdConfig() {
        return new LoadConfigBuilder();
    }

    public void loadAd(LoadConfig config) {
    }

    public void show() {
    }

    /** What a load is asked with. */
    public static class LoadConfig {
    }

    /** Builds a {@link LoadConfig}. */
    public static class LoadConfigBuilder {
        public LoadConfigBuilder withAdListener(InterstitialAdListener listener) {
            return this;
        }

        public LoadConfig build() {
            return new LoadConfig();
        }
    }
}
