package m2;

/**
 * Stand-in for the ad service (no network): a flag holding one value; d chooses, with o_2.g, how AppOpenAdManager starts a load.
 */
public final class t_2 {
    public static final t_2 d = new t_2(Boolean.FALSE);
    public final Object value;

    public t_2(Object value) {
        this.value = value;
    }

    public final Object c() {
        return this.value;
    }
}
