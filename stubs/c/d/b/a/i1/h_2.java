package c.d.b.a.i1;

import android.content.Context;

import c.d.b.b.a.y.b_2;
import c.d.b.b.a.y.c_2;

/**
 * Stand-in for the ad SDK's start (an ad service, not rebuilt here): there is no ad network, so the
 * start only reports itself done.
 */
public final class h_2 {

    private h_2() {
    }

    public static void m(Context context, c_2 listener) {
        listener.a(new b_2());
    }
}
