package c.d.b.b.a.y;

/** Stand-in for the ad SDK's start listener: told when the start is done. */
public interface c_2 {
    void a(b_2 initializationStatus);
}
