package c.a.a.a;

import android.os.Bundle;

import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.SkuDetails;

import java.util.concurrent.Callable;

/**
 * Stand-in (billing client, a store service, not served): asks the store for a buy intent. This
 * store sells nothing: it answers BILLING_UNAVAILABLE (3). g0 and h0 are the other forms of it.
 */
public class l implements Callable<Bundle> {

    public l(BillingClientImpl client, SkuDetails sku, String type) {
    }

    @Override
    public Bundle call() {
        Bundle answer = new Bundle();
        answer.putInt("RESPONSE_CODE", 3);
        answer.putString("DEBUG_MESSAGE", "Billing unavailable");
        return answer;
    }
}
