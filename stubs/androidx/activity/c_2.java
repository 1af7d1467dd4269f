package androidx.activity;

import java.io.Closeable;
import java.io.IOException;

/**
 * Stand-in for the library helper that closes a view model's cached value when it is cleared.
 */
public final class c_2 {
    public static void f(Object value) {
        if (value instanceof Closeable) {
            try {
                ((Closeable) value).close();
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }
    }
}
