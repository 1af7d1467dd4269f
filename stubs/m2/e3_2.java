package m2;

import android.os.RemoteException;
import android.util.Log;

/**
 * Stand-in for the ad service (no network): reports a failed binder call.
 */
public final class e3_2 {
    public static void g(RemoteException e) {
        Log.w("Ads", "Binder call failed", e);
    }
}
