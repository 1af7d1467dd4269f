package q1;

/**
 * Stand-in for the ad service (no network): an ad request, holding its builder.
 */
public final class e_2 {
    public final m1.f_2 a;

    public e_2(m1.f_2 builder) {
        this.a = builder;
    }
}
