package h3;

/**
 * Stand-in for the library's configuration value: two ints.
 */
public final class e_2 {
    public final int a;
    public final int b;

    public e_2(int a, int b) {
        this.a = a;
        this.b = b;
    }
}
