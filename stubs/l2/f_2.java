package l2;

/**
 * Stand-in for the ad service (no network): its start-up check, and the easing names that MotionAttributes indexes.
 */
public final class f_2 {
    public static final String[] w_3 = {"standard", "accelerate", "decelerate", "linear"};

    // The service checks its set-up here; the stand-in has none to check.
    public static void d() {
    }
}
