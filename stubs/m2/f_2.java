package m2;

/**
 * Stand-in for the ad service (no network): a loaded app-open ad: a its binder, b the holder of its content callback.
 */
public final class f_2 {
    public final a_2 a = new a_2();
    public final g_2 b = new g_2();
}
