package s1;

import android.content.Context;

import m2.j_2;
import p2.w_2;
import q1.e_2;

/**
 * Stand-in for the ad service (no network): a load started on the executor; it ends in the same load as m2.j_2.
 */
public final class a_2 implements Runnable {
    public final Context context;
    public final e_2 request;
    public final w_2 callback;

    public a_2(Context context, e_2 request, w_2 callback) {
        this.context = context;
        this.request = request;
        this.callback = callback;
    }

    @Override
    public final void run() {
        new j_2(this.context, "", this.request.a, 1, this.callback).a();
    }
}
