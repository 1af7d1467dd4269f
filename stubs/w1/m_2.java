package w1;

import m2.t_2;

/**
 * Stand-in for the ad service (no network): the flag store, which reads a flag's value.
 */
public final class m_2 {
    public static final m_2 d = new m_2();
    public final Flags c = new Flags();

    public static final class Flags {
        public final Object a(t_2 flag) {
            return flag.c();
        }
    }
}
