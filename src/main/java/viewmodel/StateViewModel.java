/*
 * a() reads the count field c of its k_2 cache. When the count is positive, the first slot of b is
 * passed to c_2.f and null is thrown. Otherwise each slot below the count is set to null and c is
 * reset to 0.
 */
package viewmodel;

import androidx.activity.c_2;
import androidx.lifecycle.e0_2;

import h3.e_2;

import k.k_2;

public final class StateViewModel extends e0_2 {
    public static final e_2 DEFAULT_CONFIG = new e_2(14, 0);
    public final k_2 cache = new k_2();

    @Override
    public final void a() {
        k_2 cache = this.cache;
        int size = cache.c;
        if (size > 0) {
            c_2.f(cache.b[0]);
            throw null;
        }
        // Release the stored entries and reset the size.
        Object[] values = cache.b;
        for (int i = 0; i < size; i++) {
            values[i] = null;
        }
        cache.c = 0;
    }
}
