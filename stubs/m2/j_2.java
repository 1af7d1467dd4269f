package m2;

import android.content.Context;

import p2.w_2;

/**
 * Stand-in for the ad service (no network): an app-open ad load. It hands the load callback a blank ad, since there is nothing to fetch.
 */
public final class j_2 {
    public final w_2 callback;

    // The ad unit, request and orientation would choose the ad; a blank one needs none of them.
    public j_2(Context context, String adUnitId, m1.f_2 request, int orientation, w_2 callback) {
        this.callback = callback;
    }

    public final void a() {
        this.callback.f0(new f_2());
    }
}
