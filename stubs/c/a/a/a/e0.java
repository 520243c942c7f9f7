package c.a.a.a;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;

/**
 * Stand-in (billing client, a store service, not served): answers an acknowledgement that timed out.
 */
public final class e0 implements Runnable {
    final AcknowledgePurchaseResponseListener listener;

    public e0(AcknowledgePurchaseResponseListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.onAcknowledgePurchaseResponse(t.n);
    }
}
