/*
 * Shows a purchase screen for one in-app product, "premium", and keeps a cached "purchase" flag in
 * the "MyPref" SharedPreferences in step with the Play Billing service. onCreate draws the screen
 * from the cached flag, then connects a billing client and checks owned purchases. The purchase
 * button's handler reconnects if needed and calls launchPurchaseFlow, which queries product
 * details, builds the buy-intent request and starts the billing screen. Purchase outcomes come
 * back through onPurchasesUpdated, and each purchase goes through handlePurchases, which verifies,
 * acknowledges and stores it. Storing a newly granted purchase recreates the activity so the
 * screen redraws from the flag.
 */
package com.dorravel.whatsone.bg;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import c.a.a.a.a0;
import c.a.a.a.e0;
import c.a.a.a.g0;
import c.a.a.a.h0;
import c.a.a.a.l;
import c.a.a.a.n;
import c.a.a.a.t;
import c.a.a.a.u;
import c.a.a.a.y;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProxyBillingActivity;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;
import c.f.a.mail.BackPressListener;
import c.f.a.mail.EmailClickListener;
import com.dorravel.whatsone.R;
import com.utils.AppUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.json.JSONException;
import org.json.JSONObject;

import soup.neumorphism.NeumorphButton;

/**
 * The activity is its own PurchasesUpdatedListener, so the client built with it passes purchase
 * results back to onPurchasesUpdated.
 */
public class MainAct extends AppCompatActivity implements PurchasesUpdatedListener {
    /**
     * Billing response code that acknowledgeListener treats as success; the other checks compare
     * against the literal 0.
     */
    public static final int OK_CODE = 0;
    /**
     * Replaced with a fresh client in purchase() when the current one is not ready; the other
     * methods cast it to BillingClientImpl to reach its internals.
     */
    public BillingClient billingClient;
    public NeumorphButton contactButton;
    public NeumorphButton purchaseButton;
    public TextView statusText;

    /**
     * commit() writes synchronously, so the flag is stored before a recreate() that follows reads
     * it again in onCreate.
     */
    public final void savePurchaseState(final boolean purchase) {
        SharedPreferences.Editor editor = getApplicationContext().getSharedPreferences("MyPref", Context.MODE_PRIVATE).edit();
        editor.putBoolean("purchase", purchase).commit();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_main2);
        AppUtils.setStatusBarColor(this, R.color.background);
        this.statusText = this.findViewById(R.id.purchase_status1);
        purchaseButton = this.findViewById((R.id.purchase_button));
        final ImageView img = this.findViewById(R.id.purchasedImg);
        final ImageView returnBtn = this.findViewById(R.id.backFromBill);
        returnBtn.setOnClickListener(new BackPressListener(this));
        // The activity is passed in twice, as context and as the listener it implements.
        BillingClientImpl client = new BillingClientImpl(true, this, this);
        billingClient = client;
        client.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                // Code 0 means setup succeeded; on any other code the cached flag is left as it
                // was.
                if (billingResult.a == 0) {
                    // Owned "inapp" purchases are read from the client's local query result; the
                    // list sits in field a of that result.
                    final List<Purchase> purchases = billingClient.queryPurchases("inapp").a;
                    // No owned purchases clears the flag, so a stale true does not survive the
                    // next launch.
                    if (purchases == null || purchases.size() <= 0) {
                        savePurchaseState(false);
                    } else {
                        handlePurchases(purchases);
                    }
                }

            }

            // Nothing reconnects here; purchase() builds a new connection when the client reports
            // it is not ready.
            @Override
            public void onBillingServiceDisconnected() {
            }
        });
        this.contactButton = this.findViewById((R.id.purchaseContact));
        this.contactButton.setOnClickListener(new EmailClickListener(this));
        // The screen is drawn from the cached flag right away, before the asynchronous setup above
        // finishes; a later recreate() redraws it if the flag changes.
        SharedPreferences pref = getApplicationContext().getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        boolean purchased = pref.getBoolean("purchase", false);
        // A stored purchase hides the buy button and shows the status text and image, which stay
        // hidden otherwise.
        if (purchased) {
            this.purchaseButton.setVisibility(View.GONE);
            this.statusText.setVisibility(View.VISIBLE);
            img.setVisibility(View.VISIBLE);

        } else {
            purchaseButton.setVisibility(View.VISIBLE);
        }


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ends the billing connection so the service binding does not outlive the activity.
        if (this.billingClient != null) {
            // Ends the connection to the billing service
            BillingClientImpl client = (BillingClientImpl) this.billingClient;
            try {
                client.d.a();
                BillingClientImpl.a_2 connection = client.h;
                if (connection != null) {
                    // Both connection fields change inside one block under the lock object
                    // connection.a.
                    synchronized (connection.a) {
                        connection.c_4 = null;
                        connection.b = true;
                    }
                }
                // Unbinding needs both a connection and a service; h is cleared afterwards, so a
                // second pass does not unbind again.
                if (client.h != null && client.g != null) {
                    c.d.b.b.g.g.a_2.c("BillingClient", "Unbinding from service.");
                    client.f.unbindService(client.h);
                    client.h = null;
                }
                client.g = null;
                ExecutorService executor = client.r;
                if (executor != null) {
                    // shutdownNow interrupts running tasks and drops queued ones; clearing r stops
                    // any further use of the executor.
                    executor.shutdownNow();
                    client.r = null;
                }
            } catch (Exception e) {
                c.d.b.b.g.g.a_2.f("BillingClient", "There was an exception while ending connection: " + e);
            } finally {
                // In finally, the client's state field is set to 3 whether or not a step above
                // threw.
                client.a = 3;
            }
        }

    }

    /**
     * Takes a View, as a click handler does; with a ready client it launches at once, otherwise
     * the launch waits for a successful setup of a new client.
     */
    public void purchase(View view) {

        if (billingClient.isReady()) {
            launchPurchaseFlow();
        } else {
            BillingClientImpl client = new BillingClientImpl(true, this, this);
            billingClient = client;
            client.startConnection(new BillingClientStateListener() {
                @Override
                public void onBillingSetupFinished(BillingResult billingResult) {
                    // On a failed setup only a toast with the debug message (field b) is shown,
                    // and no purchase flow starts.
                    if (billingResult.a == 0) {
                        launchPurchaseFlow();
                    } else {
                        Toast.makeText(getApplicationContext(), "Error " + billingResult.b, Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onBillingServiceDisconnected() {
                }
            });
        }
    }


    /**
     * Only purchases of "premium" are acted on, by state: 1 purchased, 2 pending, 0 unspecified;
     * every other SKU is skipped.
     */
    public void handlePurchases(List<Purchase> purchases) {
        for (Purchase purchase : purchases) {
            //if item is purchased
            if (("premium").equals(purchase.getSku()) && purchase.getPurchaseState() == 1) {
                boolean validSignature = false;
                try {
                    // Signature is checked with the key string against purchase fields a and b; an
                    // IOException leaves validSignature false, and the purchase is then treated as
                    // invalid.
                    validSignature = AppUtils.verifyPurchase("YOUR_BASE64_ENCODED_PUBLIC_KEY", purchase.a, purchase.b);
                } catch (IOException e) {
                }
                // Returning here stops the loop, so purchases later in the list are not handled.
                if (!validSignature) {
                    // Invalid purchase
                    // show error to user
                    Toast.makeText(getApplicationContext(), "Error : Invalid Purchase", Toast.LENGTH_SHORT).show();
                    return;
                }
                // else purchase is valid
                //if item is purchased and not acknowledged
                if (!purchase.c.optBoolean("acknowledged", true)) {
                    // The token comes from "token", or from "purchaseToken" when that is absent; a
                    // missing field yields an empty string, which the isEmpty check below rejects.
                    String purchaseToken = purchase.c.optString("token", purchase.c.optString("purchaseToken"));
                    if (purchaseToken == null) {
                        throw new IllegalArgumentException("Purchase token must be set");
                    }
                    AcknowledgePurchaseParams acknowledgePurchaseParams = new AcknowledgePurchaseParams(null);
                    acknowledgePurchaseParams.a = purchaseToken;
                    // Acknowledges the purchase; the listener receives the result
                    BillingClientImpl client = (BillingClientImpl) billingClient;
                    AcknowledgePurchaseResponseListener listener = acknowledgeListener;
                    BillingResult result;
                    // Each failure branch picks a result and falls through to a synchronous
                    // listener call; acknowledgeListener ignores any code other than OK.
                    if (!client.isReady()) {
                        result = t.m;
                    } else if (TextUtils.isEmpty(acknowledgePurchaseParams.a)) {
                        c.d.b.b.g.g.a_2.f("BillingClient", "Please provide a valid purchase token.");
                        result = t.j;
                    } else if (!client.m) {
                        result = t.b;
                    } else {
                        // The acknowledge task runs on the client's executor with a 30 second
                        // limit, and e0 handles a timeout. A non-null future means the listener is
                        // called later, so the loop moves to the next purchase; otherwise the
                        // result from g() is reported now.
                        if (client.e(new a0(client, acknowledgePurchaseParams, listener), 30000L, new e0(listener)) != null) {
                            continue;
                        }
                        result = client.g();
                    }
                    listener.onAcknowledgePurchaseResponse(result);
                } else {
                    // Grant entitlement to the user on item purchase
                    // restart activity
                    if (!getApplicationContext().getSharedPreferences("MyPref", Context.MODE_PRIVATE).getBoolean("purchase", false)) {
                        savePurchaseState(true);
                        Toast.makeText(getApplicationContext(), "Item Purchased", Toast.LENGTH_SHORT).show();
                        this.recreate();
                    }
                }
            } else if (("premium").equals(purchase.getSku()) && purchase.getPurchaseState() == 2) {
                Toast.makeText(getApplicationContext(), "Purchase is Pending. Please complete Transaction", Toast.LENGTH_SHORT).show();
            } else if (("premium").equals(purchase.getSku()) && purchase.getPurchaseState() == 0) {
                Toast.makeText(getApplicationContext(), "Purchase Status Unknown", Toast.LENGTH_SHORT).show();
                savePurchaseState(false);
                purchaseButton.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Called either from the client once an acknowledge task completes, or directly from
     * handlePurchases with a failure result. Only code 0 grants the purchase and restarts the
     * screen.
     */
    public AcknowledgePurchaseResponseListener acknowledgeListener = new AcknowledgePurchaseResponseListener() {
        @Override
        public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
            if (billingResult.a == OK_CODE) {
                // purchase acknowledged
                // Grant entitlement to the user
                // and restart activity
                savePurchaseState(true);
                Toast.makeText(getApplicationContext(), "Item Purchased", Toast.LENGTH_SHORT).show();
                recreate();
            }
        }
    };

    /**
     * Queries the details of "premium", then in the listener builds the flow parameters, checks
     * the client's capabilities, requests a buy-intent bundle and starts ProxyBillingActivity with
     * it.
     */
    public final void launchPurchaseFlow() {
        ArrayList<String> products = new ArrayList<String>();
        products.add("premium");
        final List<String> skuList = new ArrayList<>(products);
        SkuDetailsResponseListener listener = new SkuDetailsResponseListener() {
            @Override
            public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> productDetailsList) {
                if (billingResult.a == 0) {
                    // Only the first returned detail is used, so the flow always holds one SKU; an
                    // empty or null list shows "not found".
                    if (productDetailsList != null && productDetailsList.size() > 0) {
                        SkuDetails productDetails = productDetailsList.get(0);
                        ArrayList<SkuDetails> skuDetailsList = new ArrayList<>();
                        skuDetailsList.add(productDetails);
                        if (skuDetailsList.isEmpty()) {
                            throw new IllegalArgumentException("SkuDetails must be provided.");
                        }
                        for (SkuDetails skuDetails : skuDetailsList) {
                            if (skuDetails == null) {
                                throw new IllegalArgumentException("SKU cannot be null.");
                            }
                        }

                        // The type and package-name checks run only for more than one SKU, so they
                        // are skipped here.
                        if (skuDetailsList.size() > 1) {
                            SkuDetails firstSkuDetails = skuDetailsList.get(0);
                            String skuType = firstSkuDetails.getType();
                            for (SkuDetails skuDetails : skuDetailsList) {
                                if (!skuType.equals(skuDetails.getType())) {
                                    throw new IllegalArgumentException("SKUs should have the same type.");
                                }
                            }

                            String packageName = firstSkuDetails.c();
                            for (SkuDetails skuDetails : skuDetailsList) {
                                if (!packageName.equals(skuDetails.c())) {
                                    throw new IllegalArgumentException("All SKUs must have the same package name.");
                                }
                            }
                        }
                        BillingFlowParams mParams = new BillingFlowParams(null);
                        // a is true when the first SKU's c() string is non-empty; that alone makes
                        // hasExtraParams true below, since b, e, f and h are all left empty.
                        mParams.a = !skuDetailsList.get(0).c().isEmpty();
                        mParams.b = null;
                        mParams.e = null;
                        mParams.c = null;
                        mParams.d = null;
                        mParams.f = 0;
                        mParams.g = skuDetailsList;
                        mParams.h = false;
                        final MainAct act = MainAct.this;
                        BillingClientImpl clientImpl = (BillingClientImpl) act.billingClient;
                        BillingResult failureResult;

                        // Builds the buy intent and launches the billing flow; failures are dispatched below
                        dispatchFailure:
                        {
                            // A client that is not ready skips the block body and reports t.m.
                            if (clientImpl.isReady()) {
                                ArrayList<SkuDetails> flowSkuDetailsList = new ArrayList<>();
                                flowSkuDetailsList.addAll(mParams.g);
                                SkuDetails firstSkuDetails = flowSkuDetailsList.get(0);
                                String skuType = firstSkuDetails.getType();
                                // Each capability check compares one feature of the request with a
                                // flag on the client and fails with its own result, in this order:
                                // subscriptions, subscription update, extra params, multiple
                                // items.
                                if (skuType.equals("subs") && !clientImpl.i) {
                                    c.d.b.b.g.g.a_2.f("BillingClient", "Current client doesn't support subscriptions.");
                                    failureResult = t.o;
                                    break dispatchFailure;
                                }
                                // c is set to null above, so subTypeUpdate is false in this flow.
                                boolean subTypeUpdate = mParams.c != null;
                                if (subTypeUpdate && !clientImpl.j) {
                                    c.d.b.b.g.g.a_2.f("BillingClient", "Current client doesn't support subscriptions update.");
                                    failureResult = t.p;
                                    break dispatchFailure;
                                }
                                // For example, with a true from a non-empty c(), a client whose l
                                // is false fails here with t.h.
                                boolean hasExtraParams = mParams.h || mParams.b != null || mParams.e != null || mParams.f != 0 || mParams.a;
                                if (hasExtraParams && !clientImpl.l) {
                                    c.d.b.b.g.g.a_2.f("BillingClient", "Current client doesn't support extra params for buy intent.");
                                    failureResult = t.h;
                                    break dispatchFailure;
                                }
                                if (flowSkuDetailsList.size() > 1 && !clientImpl.p) {
                                    c.d.b.b.g.g.a_2.f("BillingClient", "Current client doesn't support multi-item purchases.");
                                    failureResult = t.q;
                                    break dispatchFailure;
                                }
                                // Builds a log label, for example "A, B" for two SKUs, using each
                                // SkuDetails' string form.
                                String skusString = "";

                                for (int index = 0; index < flowSkuDetailsList.size(); ++index) {
                                    skusString = skusString + String.valueOf(flowSkuDetailsList.get(index));
                                    if (index < flowSkuDetailsList.size() - 1) {
                                        skusString = String.valueOf(skusString).concat(", ");
                                    }
                                }

                                c.d.b.b.g.g.a_2.c("BillingClient", "Constructing buy intent for " + skusString + ", item type: " + skuType);
                                Callable callable;
                                // Clients with l get the extended request built into extraParams
                                // and run by h0; others use g0 for a subscription update or l
                                // otherwise.
                                if (clientImpl.l) {
                                    boolean preferIntentV3 = clientImpl.m;
                                    boolean enablePendingPurchases = clientImpl.q;
                                    String playBillingLibraryVersion = clientImpl.b;
                                    Bundle extraParams = new Bundle();
                                    extraParams.putString("playBillingLibraryVersion", playBillingLibraryVersion);
                                    int prorationMode = mParams.f;
                                    if (prorationMode != 0) {
                                        extraParams.putInt("prorationMode", prorationMode);
                                    }

                                    if (!TextUtils.isEmpty(mParams.b)) {
                                        extraParams.putString("accountId", mParams.b);
                                    }

                                    if (!TextUtils.isEmpty(mParams.e)) {
                                        extraParams.putString("obfuscatedProfileId", mParams.e);
                                    }

                                    if (mParams.h) {
                                        extraParams.putBoolean("vr", true);
                                    }

                                    if (!TextUtils.isEmpty(mParams.c)) {
                                        extraParams.putStringArrayList("skusToReplace", new ArrayList<>(Arrays.asList(new String[]{mParams.c})));
                                    }

                                    if (!TextUtils.isEmpty(mParams.d)) {
                                        extraParams.putString("oldSkuPurchaseToken", mParams.d);
                                    }

                                    // Pending purchases are flagged in the request only when both
                                    // client flags m and q are set.
                                    if (preferIntentV3 && enablePendingPurchases) {
                                        extraParams.putBoolean("enablePendingPurchases", true);
                                    }

                                    if (!firstSkuDetails.d().isEmpty()) {
                                        extraParams.putString("skuDetailsToken", firstSkuDetails.d());
                                    }

                                    // skuDetailsTokens skips empty tokens, while offerIdTokens
                                    // gets one entry for each SKU, empty or not.
                                    ArrayList<String> skuDetailsTokens = new ArrayList<>();
                                    ArrayList<String> offerIdTokens = new ArrayList<>();
                                    boolean hasOfferIdToken = false;
                                    for (SkuDetails skuDetails : flowSkuDetailsList) {
                                        if (!skuDetails.d().isEmpty()) {
                                            skuDetailsTokens.add(skuDetails.d());
                                        }

                                        String originalJson = skuDetails.a;
                                        String offerIdToken = "";
                                        try {
                                            // A JSON parse error leaves the token empty; the entry
                                            // is still added so offerIdTokens stays index-aligned
                                            // with the SKU list.
                                            offerIdToken = (new JSONObject(originalJson)).optString("offer_id_token");
                                        } catch (JSONException e) {
                                        }

                                        offerIdTokens.add(offerIdToken);
                                        hasOfferIdToken |= !TextUtils.isEmpty(offerIdToken);
                                    }

                                    if (!skuDetailsTokens.isEmpty()) {
                                        extraParams.putStringArrayList("skuDetailsTokens", skuDetailsTokens);
                                    }

                                    // Any non-empty offer token requires the client's p flag, else
                                    // the flow fails with t.i before the bundle is sent.
                                    if (hasOfferIdToken) {
                                        if (!clientImpl.p) {
                                            failureResult = t.i;
                                            break dispatchFailure;
                                        }

                                        extraParams.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerIdTokens);
                                    }

                                    if (!TextUtils.isEmpty(firstSkuDetails.c())) {
                                        extraParams.putString("skuPackageName", firstSkuDetails.c());
                                    }

                                    if (!TextUtils.isEmpty(null)) {
                                        extraParams.putString("accountName", null);
                                    }

                                    // Lists every SKU after the first; for three SKUs that is two
                                    // entries. Not reached here, since the flow holds one SKU.
                                    if (flowSkuDetailsList.size() > 1) {
                                        ArrayList<String> additionalSkus = new ArrayList<>(flowSkuDetailsList.size() - 1);

                                        for (int index = 1; index < flowSkuDetailsList.size(); ++index) {
                                            additionalSkus.add(flowSkuDetailsList.get(index).getSku());
                                        }

                                        extraParams.putStringArrayList("additionalSkus", additionalSkus);
                                    }

                                    // The proxy package comes from the extras of the intent that
                                    // started this activity; its version name is looked up, with
                                    // "package not found" as the fallback.
                                    if (!TextUtils.isEmpty(act.getIntent().getStringExtra("PROXY_PACKAGE"))) {
                                        String proxyPackage = act.getIntent().getStringExtra("PROXY_PACKAGE");
                                        extraParams.putString("proxyPackage", proxyPackage);

                                        try {
                                            extraParams.putString("proxyPackageVersion",
                                                    clientImpl.e.getPackageManager().getPackageInfo(proxyPackage, 0).versionName);
                                        } catch (PackageManager.NameNotFoundException e) {
                                            extraParams.putString("proxyPackageVersion", "package not found");
                                        }
                                    }

                                    // Request API version: 9 when m is set, else 7 when h is set,
                                    // else 6; here h is false, so a client without m uses 6.
                                    int apiVersion = clientImpl.m ? 9 : (mParams.h ? 7 : 6);
                                    callable = new h0(clientImpl, apiVersion, firstSkuDetails, skuType, mParams, extraParams);
                                } else {
                                    callable = subTypeUpdate ? new g0(clientImpl, mParams, firstSkuDetails) : new l(clientImpl, firstSkuDetails, skuType);
                                }

                                // The request task is submitted with a 5 second limit, and get()
                                // then blocks the calling thread for up to 5000 ms waiting for the
                                // bundle.
                                Future future = clientImpl.e(callable, 5000L, null);
                                try {
                                    Bundle buyIntentBundle = (Bundle) future.get(5000L, TimeUnit.MILLISECONDS);
                                    int responseCode = c.d.b.b.g.g.a_2.a(buyIntentBundle, "BillingClient");
                                    String debugMessage = c.d.b.b.g.g.a_2.e(buyIntentBundle, "BillingClient");
                                    // A non-zero code from the bundle is wrapped in a
                                    // BillingResult with its debug message and reported through
                                    // clientImpl.d; returning skips the generic failure report.
                                    if (responseCode != 0) {
                                        c.d.b.b.g.g.a_2.f("BillingClient", "Unable to buy item, Error response code: " + responseCode);
                                        BillingResult.Builder resultBuilder = BillingResult.newBuilder();
                                        resultBuilder.a = responseCode;
                                        resultBuilder.b = debugMessage;
                                        clientImpl.d(resultBuilder.build());
                                        return;
                                    }
                                    // The buy PendingIntent from the bundle is handed to
                                    // ProxyBillingActivity, which shows the billing screen; the
                                    // purchase outcome is not returned here.
                                    Intent intent = new Intent(act, ProxyBillingActivity.class);
                                    intent.putExtra("BUY_INTENT", (PendingIntent) buyIntentBundle.getParcelable("BUY_INTENT"));
                                    act.startActivity(intent);
                                } catch (TimeoutException | CancellationException e) {
                                    c.d.b.b.g.g.a_2.f("BillingClient",
                                            "Time out while launching billing flow: ; for sku: " + skusString + "; try to reconnect");
                                    failureResult = t.n;
                                    break dispatchFailure;
                                } catch (Exception e) {
                                    c.d.b.b.g.g.a_2.f("BillingClient",
                                            "Exception while launching billing flow: ; for sku: " + skusString + "; try to reconnect");
                                    failureResult = t.m;
                                    break dispatchFailure;
                                }
                                BillingResult flowResult = t.l;
                                return;
                            }
                            failureResult = t.m;
                        }
                        clientImpl.d(failureResult);
                    } else {
                        // A successful query that returned no details for "premium" leads to this
                        // toast.
                        Toast.makeText(getApplicationContext(), "Purchase Item not Found", Toast.LENGTH_SHORT).show();
                    }

                } else {
                    Toast.makeText(getApplicationContext(), " Error " + billingResult.b, Toast.LENGTH_SHORT).show();

                }

            }
        };
        // Queries the details of the product before launching the billing flow
        BillingClientImpl billingClient = (BillingClientImpl) this.billingClient;
        BillingResult billingResult2;
        if (!billingClient.isReady()) {
            billingResult2 = t.m;
        } else if (TextUtils.isEmpty("inapp")) {
            c.d.b.b.g.g.a_2.f("BillingClient", "Please fix the input params. SKU type can't be empty.");
            billingResult2 = t.g;
        } else {
            // Each SKU is checked non-empty and wrapped in a u entry; "premium" passes, while an
            // empty SKU would throw before any query is sent.
            ArrayList productIdList = new ArrayList();
            for (String sku : skuList) {
                if (TextUtils.isEmpty(sku)) {
                    throw new IllegalArgumentException("SKU must be set.");
                }
                productIdList.add(new u(sku, null));
            }

            // The query task has a 30 second limit, and y handles a timeout. A non-null future
            // means the listener runs later; otherwise the result from g() is passed straight to
            // it with a null list.
            if (billingClient.e(new n(billingClient, "inapp", productIdList, null, listener), 30000L, new y(listener)) != null) {
                return;
            }
            billingResult2 = billingClient.g();
        }
        listener.onSkuDetailsResponse(billingResult2, null);
    }

    /**
     * Code 0 with a list hands the purchases to handlePurchases. Code 7, item already owned, reads
     * the owned purchases again so the flag is restored. Code 1, user canceled, shows a toast;
     * other codes show the debug message.
     */
    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> list) {

        if (billingResult.a == 0 && list != null) {
            handlePurchases(list);
        } else if (billingResult.a == 7) {
            final List<Purchase> purchases = this.billingClient.queryPurchases("inapp").a;
            if (purchases != null) {
                handlePurchases(purchases);
            }
        } else if (billingResult.a == 1) {
            Toast.makeText(getApplicationContext(), "Purchase Canceled", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(getApplicationContext(), "Error " + billingResult.b, Toast.LENGTH_SHORT).show();

        }
    }
}
