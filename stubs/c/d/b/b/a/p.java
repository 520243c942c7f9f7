package c.d.b.b.a;

import c.d.b.b.a.f0.a_2;

/** Stand-in for the ad SDK's reward listener: told of the reward the user earned. */
public interface p {
    void a(a_2 rewardItem);
}
