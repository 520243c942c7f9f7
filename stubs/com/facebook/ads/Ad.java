package com.facebook.ads;

/** Stand-in for the second ad SDK's ad (an ad service, not rebuilt here). */
public interface Ad {
}
