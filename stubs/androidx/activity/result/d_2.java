package androidx.activity.result;

/**
 * Stand-in for the ad service (no network): a show error with its message c.
 */
public final class d_2 {
    public final String c;

    public d_2(String message) {
        this.c = message;
    }
}
