package m2;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/**
 * Stand-in for the ad service (no network): the executor that loads run on; here the main thread.
 */
public final class a3_2 {
    public static final Executor b = new Handler(Looper.getMainLooper())::post;
}
