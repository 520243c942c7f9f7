package c.d.b.b.a;

/** Stand-in for the ad SDK's ad request, built from its builder {@link a_2}. */
public class f_2 {

    public f_2(a_2 builder) {
    }

    /** The request builder. */
    public static class a_2 {
    }
}
