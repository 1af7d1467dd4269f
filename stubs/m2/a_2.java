package m2;

import android.os.Parcel;
import android.os.RemoteException;

/**
 * Stand-in for the ad service (no network): an ad's binder. Call 4 shows the ad: with nothing to see, it reports shown and then closed
 * to the content callback in the parcel.
 */
public final class a_2 {
    public final Parcel W() {
        return Parcel.obtain();
    }

    public final void Y(Parcel parcel, int code) throws RemoteException {
        parcel.setDataPosition(0);
        parcel.readStrongBinder();
        g_2 holder = (g_2) parcel.readStrongBinder();
        parcel.recycle();
        // Shown and closed are reported together within this call; a real app-open ad reports
        // closed only once the user dismisses it.
        if (code == 4 && holder.a != null) {
            holder.a.w();
            holder.a.u();
        }
    }
}
