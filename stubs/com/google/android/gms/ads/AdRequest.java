package com.google.android.gms.ads;

/** Stand-in for the ad SDK's ad request, built by its {@link Builder}. */
public class AdRequest {

    private AdRequest() {
    }

    /** The request builder. */
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
