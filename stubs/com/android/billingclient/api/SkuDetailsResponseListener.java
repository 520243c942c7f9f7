package com.android.billingclient.api;

import java.util.List;

/**
 * Stand-in (a store service, not served): the answer to a product query.
 */
public interface SkuDetailsResponseListener {

    void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetails);
}
