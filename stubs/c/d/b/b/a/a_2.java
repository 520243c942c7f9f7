package c.d.b.b.a;

/** Stand-in for the ad SDK's error, with its message in {@link #b}. */
public class a_2 {
    public final String b;

    public a_2(String message) {
        b = message;
    }
}
