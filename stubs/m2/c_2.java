package m2;

import android.os.IBinder;
import android.os.Parcel;

/**
 * Stand-in for the ad service (no network): writes a binder into a call's parcel.
 */
public final class c_2 {
    public static void e(Parcel parcel, Object binder) {
        parcel.writeStrongBinder((IBinder) binder);
    }
}
