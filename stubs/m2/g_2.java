package m2;

import android.os.Binder;

/**
 * Stand-in for the ad service (no network): the holder of an ad's content callback, passed to the ad's binder.
 */
public final class g_2 extends Binder {
    public j2.a_2 a;
}
