package c.a.a.a;

import com.android.billingclient.api.SkuDetailsResponseListener;

/**
 * Stand-in (billing client, a store service, not served): answers a product query that timed out.
 */
public final class y implements Runnable {
    final SkuDetailsResponseListener listener;

    public y(SkuDetailsResponseListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.onSkuDetailsResponse(t.n, null);
    }
}
