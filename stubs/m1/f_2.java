package m1;

/**
 * Stand-in for the ad service (no network): the ad request builder; kind names the ad format.
 */
public final class f_2 {
    public final int kind;

    public f_2(int kind) {
        this.kind = kind;
    }
}
