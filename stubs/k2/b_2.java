package k2;

import android.app.Activity;
import android.os.Binder;

/**
 * Stand-in for the ad service (no network): wraps the activity that an ad shows over, to pass it to the ad's binder.
 */
public final class b_2 extends Binder {
    public final Activity activity;

    public b_2(Activity activity) {
        this.activity = activity;
    }
}
