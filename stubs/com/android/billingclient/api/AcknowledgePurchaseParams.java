package com.android.billingclient.api;

/**
 * Stand-in for an acknowledgement's parameters (a store service, not served): a, the purchase token.
 */
public final class AcknowledgePurchaseParams {
    public String a;

    /** The callers pass null. */
    public AcknowledgePurchaseParams(Object unused) {
    }
}
