package p2;

import q1.j_2;

/**
 * Stand-in for the ad service (no network): the app-open load callback: f0 gets the loaded ad, e0 the error.
 */
public abstract class w_2 {
    public abstract void f0(Object ad);

    public abstract void e0(j_2 error);
}
