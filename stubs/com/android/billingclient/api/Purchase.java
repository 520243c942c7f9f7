package com.android.billingclient.api;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for a store purchase (a store service, not served): its signed JSON (a), signature (b)
 * and the parsed JSON (c), with "productId" and "purchaseState" (1 purchased, 2 pending).
 */
public class Purchase {
    public final String a, b;
    public final JSONObject c;

    public Purchase(String json, String signature) throws JSONException {
        a = json;
        b = signature;
        c = new JSONObject(json);
    }

    public String getSku() {
        return c.optString("productId");
    }

    public int getPurchaseState() {
        return c.optInt("purchaseState");
    }

    /** The purchases a query found. */
    public static final class PurchasesResult {
        public final List<Purchase> a;

        public PurchasesResult(List<Purchase> purchases) {
            a = purchases;
        }
    }
}
