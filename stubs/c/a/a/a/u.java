package c.a.a.a;

/**
 * Stand-in (billing client, a store service, not served): a product name (a) in a product query;
 * the callers pass null as the second value.
 */
public final class u {
    public final String a;

    public u(String sku, String unused) {
        a = sku;
    }
}
