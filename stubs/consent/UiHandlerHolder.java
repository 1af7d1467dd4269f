package consent;

import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the consent service: the main-thread handler that forms are shown from.
 */
public final class UiHandlerHolder {
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
}
