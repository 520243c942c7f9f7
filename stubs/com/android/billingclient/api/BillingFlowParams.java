package com.android.billingclient.api;

import java.util.ArrayList;

/**
 * Stand-in for a buy's parameters (a store service, not served), filled in by the caller: a (the
 * product names its package), b account id, c replaced product, d its purchase token, e profile
 * id, f proration mode, g the products, h vr.
 */
public final class BillingFlowParams {
    public boolean a, h;
    public String b, c, d, e;
    public int f;
    public ArrayList<SkuDetails> g;

    /** The callers pass null. */
    public BillingFlowParams(Object unused) {
    }
}
