package c.d.b.b.a.f0;

import c.d.b.b.a.m;

/** Stand-in for the ad SDK's load callback: a(..) the load failed, b(..) the ad loaded. */
public abstract class c_2 {
    public void a(m loadAdError) {
    }

    public void b(Object loaded) {
    }
}
