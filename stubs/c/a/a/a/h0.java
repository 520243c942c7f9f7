package c.a.a.a;

import android.os.Bundle;

import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.SkuDetails;

/**
 * Stand-in (billing client, a store service, not served): the buy intent with extra params;
 * answered as l.
 */
public final class h0 extends l {

    public h0(BillingClientImpl client, int apiVersion, SkuDetails sku, String type, BillingFlowParams params, Bundle extras) {
        super(client, sku, type);
    }
}
