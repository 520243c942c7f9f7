package com.android.billingclient.api;

import java.util.List;

/**
 * Stand-in (a store service, not served): the store's purchase updates.
 */
public interface PurchasesUpdatedListener {

    void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases);
}
