package c.d.b.b.a.f0;

/** Stand-in for the ad SDK's reward: a() the amount, b() the type. */
public interface a_2 {
    int a();

    String b();
}
