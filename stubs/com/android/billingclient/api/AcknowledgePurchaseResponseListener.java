package com.android.billingclient.api;

/**
 * Stand-in (a store service, not served): the answer to an acknowledgement.
 */
public interface AcknowledgePurchaseResponseListener {

    void onAcknowledgePurchaseResponse(BillingResult billingResult);
}
