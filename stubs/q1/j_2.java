package q1;

/**
 * Stand-in for the ad service (no network): a load error with its message c.
 */
public final class j_2 {
    public final String c;

    public j_2(String message) {
        this.c = message;
    }
}
