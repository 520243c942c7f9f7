package c.a.a.a;

import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Stand-in (billing client, a store service, not served): the product query. Answers on the main
 * thread with the offered products (BillingClientImpl.PRODUCTS) of that type and those names; the
 * callers pass null as the fourth value.
 */
public final class n implements Callable<Void> {
    final BillingClientImpl client;
    final String type;
    final List<u> ids;
    final SkuDetailsResponseListener listener;

    public n(BillingClientImpl client, String type, List<u> ids, Object unused, SkuDetailsResponseListener listener) {
        this.client = client;
        this.type = type;
        this.ids = ids;
        this.listener = listener;
    }

    @Override
    public Void call() {
        List<SkuDetails> found = new ArrayList<>();
        for (SkuDetails sku : BillingClientImpl.PRODUCTS) {
            for (u id : ids) {
                if (id.a.equals(sku.getSku()) && type.equals(sku.getType())) {
                    found.add(sku);
                }
            }
        }
        client.main.post(() -> listener.onSkuDetailsResponse(t.l, found));
        return null;
    }
}
