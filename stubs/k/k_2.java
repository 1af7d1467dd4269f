package k;

/**
 * Stand-in for the collection library's array map: b holds the entries, c counts them.
 */
public final class k_2 {
    public Object[] b = new Object[4];
    public int c;
}
