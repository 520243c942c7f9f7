package c.d.b.b.g.a;

import c.d.b.b.a.f0.a_2;

/** Stand-in for the ad SDK's reward as it hands it over (the callers cast to this type). */
public class wj implements a_2 {
    public final int amount;
    public final String type;

    public wj(int amount, String type) {
        this.amount = amount;
        this.type = type;
    }

    @Override
    public int a() {
        return amount;
    }

    @Override
    public String b() {
        return type;
    }
}
