package c.a.a.a;

import com.android.billingclient.api.BillingResult;

/**
 * Stand-in for the billing client's fixed answers (a store service, not served), by the names
 * MainAct uses.
 */
public final class t {
    public static final BillingResult
            b = new BillingResult(-2, "Acknowledging purchases is not supported."),
            g = new BillingResult(5, "SKU type can't be empty."),
            h = new BillingResult(-2, "Extra params for the buy intent are not supported."),
            i = new BillingResult(-2, "Offer tokens are not supported."),
            j = new BillingResult(5, "Invalid purchase token."),
            l = new BillingResult(0, ""),
            m = new BillingResult(-1, "Service disconnected."),
            n = new BillingResult(-3, "Timeout communicating with service."),
            o = new BillingResult(-2, "Subscriptions are not supported."),
            p = new BillingResult(-2, "Subscription update is not supported."),
            q = new BillingResult(-2, "Multi-item purchases are not supported.");
}
