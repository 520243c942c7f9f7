package com.android.billingclient.api;

/**
 * Stand-in (a store service, not served): the answer to a connection.
 */
public interface BillingClientStateListener {

    void onBillingSetupFinished(BillingResult billingResult);

    void onBillingServiceDisconnected();
}
