package c.d.b.b.a.y;

/** Stand-in for the ad SDK's start status, handed to the start listener. */
public class b_2 {
}
