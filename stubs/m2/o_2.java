package m2;

import android.content.Context;

/**
 * Stand-in for the ad service (no network): its set-up, and the flag g for loads on the background executor.
 */
public final class o_2 {
    public static final t_2 g = new t_2(Boolean.FALSE);

    // The service reads its flags for context here; the stand-in's are fixed.
    public static void a(Context context) {
    }
}
