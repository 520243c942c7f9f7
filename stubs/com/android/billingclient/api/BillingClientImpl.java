package com.android.billingclient.api;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import c.a.a.a.t;

import com.google.common.util.concurrent.MoreExecutors;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

/**
 * Stand-in for the store's billing client (a store service, not served), with the fields and
 * methods MainAct reaches into. It answers unpaid: it connects at once and answers on the main
 * thread, offers the products and holds the purchases in PRODUCTS / PURCHASES, which stay empty
 * unless a test adds to them, and answers every buy with BILLING_UNAVAILABLE (c.a.a.a.l).
 */
public class BillingClientImpl extends BillingClient {
    public static final List<SkuDetails> PRODUCTS = new ArrayList<>();
    public static final List<Purchase> PURCHASES = new ArrayList<>();

    public final Handler main = new Handler(Looper.getMainLooper());
    /** Connection state: 0 not connected, 2 connected, 3 ended. */
    public int a;
    /** The library version that a buy reports. */
    public String b = "stand-in";
    public final Updates d = new Updates();
    public Context e, f;
    /** The bound store service: none is bound here. */
    public Object g;
    public a_2 h;
    /**
     * What the store supports (subscriptions, their update, extra buy params, buy intent v9,
     * multi-item buys): none; q: pending purchases are enabled.
     */
    public boolean i, j, l, m, p, q;
    public ExecutorService r;

    public BillingClientImpl(boolean enablePendingPurchases, Context context, PurchasesUpdatedListener listener) {
        q = enablePendingPurchases;
        e = f = context.getApplicationContext();
        d.listener = listener;
    }

    @Override
    public boolean isReady() {
        return a == 2;
    }

    @Override
    public void startConnection(BillingClientStateListener listener) {
        a_2 connection = h = new a_2(listener);
        main.post(() -> connection.onServiceConnected(null, null));
    }

    @Override
    public Purchase.PurchasesResult queryPurchases(String skuType) {
        return new Purchase.PurchasesResult(new ArrayList<>(PURCHASES));
    }

    /** Runs a store call; here each ends before this returns, so the timeout runnable is not needed. */
    public Future<?> e(Callable<?> callable, long timeout, Runnable onTimeout) {
        if (r == null) {
            r = MoreExecutors.newDirectExecutorService();
        }
        return r.submit(callable);
    }

    /** The answer when a store call could not be made. */
    public BillingResult g() {
        return t.m;
    }

    /** Hands a purchase update to the app. */
    public void d(BillingResult result) {
        if (d.listener != null) {
            d.listener.onPurchasesUpdated(result, null);
        }
    }

    /** The app's listener for purchase updates, until a() ends it. */
    public static final class Updates {
        PurchasesUpdatedListener listener;

        public void a() {
            listener = null;
        }
    }

    /** The connection to the store: a lock, whether it was ended, and the listener it answers. */
    public final class a_2 implements ServiceConnection {
        public final Object a = new Object();
        public boolean b;
        public BillingClientStateListener c_4;

        a_2(BillingClientStateListener listener) {
            c_4 = listener;
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            if (c_4 != null) {
                BillingClientImpl.this.a = 2;
                c_4.onBillingSetupFinished(t.l);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            BillingClientImpl.this.a = 0;
        }
    }
}
