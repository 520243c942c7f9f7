package com.android.billingclient.api;

/**
 * Stand-in for the billing client's result (a store service, not served): a response code (0 OK,
 * 1 canceled, 3 billing unavailable, 7 already owned ...) and a debug message.
 */
public final class BillingResult {
    public final int a;
    public final String b;

    public BillingResult(int code, String message) {
        a = code;
        b = message;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        public int a;
        public String b;

        public BillingResult build() {
            return new BillingResult(a, b);
        }
    }
}
