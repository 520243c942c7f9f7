package com.android.billingclient.api;

/**
 * Stand-in for the store's billing client type (a store service, not served): what MainAct calls
 * on it. BillingClientImpl is the one client.
 */
public abstract class BillingClient {

    public abstract boolean isReady();

    public abstract void startConnection(BillingClientStateListener listener);

    public abstract Purchase.PurchasesResult queryPurchases(String skuType);
}
