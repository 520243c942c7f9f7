package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for a store product (a store service, not served): its JSON (a) with "productId",
 * "type", "packageName" (c()) and "skuDetailsToken" (d()).
 */
public class SkuDetails {
    public final String a;
    final JSONObject json;

    public SkuDetails(String json) throws JSONException {
        a = json;
        this.json = new JSONObject(json);
    }

    public String getSku() {
        return json.optString("productId");
    }

    public String getType() {
        return json.optString("type");
    }

    public String c() {
        return json.optString("packageName");
    }

    public String d() {
        return json.optString("skuDetailsToken");
    }
}
