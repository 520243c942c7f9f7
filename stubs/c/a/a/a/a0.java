package c.a.a.a;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

import java.util.concurrent.Callable;

/**
 * Stand-in (billing client, a store service, not served): acknowledges a purchase. Answers on the
 * main thread: OK only for the token of a purchase the store holds (BillingClientImpl.PURCHASES).
 */
public final class a0 implements Callable<Void> {
    final BillingClientImpl client;
    final AcknowledgePurchaseParams params;
    final AcknowledgePurchaseResponseListener listener;

    public a0(BillingClientImpl client, AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener listener) {
        this.client = client;
        this.params = params;
        this.listener = listener;
    }

    @Override
    public Void call() {
        boolean held = false;
        for (Purchase purchase : BillingClientImpl.PURCHASES) {
            held |= params.a.equals(purchase.c.optString("token", purchase.c.optString("purchaseToken")));
        }
        BillingResult result = held ? t.l : t.j;
        client.main.post(() -> listener.onAcknowledgePurchaseResponse(result));
        return null;
    }
}
