package c.a.a.a;

import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.SkuDetails;

/**
 * Stand-in (billing client, a store service, not served): the buy intent for a subscription update;
 * answered as l.
 */
public final class g0 extends l {

    public g0(BillingClientImpl client, BillingFlowParams params, SkuDetails sku) {
        super(client, sku, sku.getType());
    }
}
