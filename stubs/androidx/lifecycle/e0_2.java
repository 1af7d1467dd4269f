package androidx.lifecycle;

/**
 * Stand-in for the lifecycle library's view model: a() is the hook that runs when it is cleared.
 */
public abstract class e0_2 {
    public void a() {
    }
}
