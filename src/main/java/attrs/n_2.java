package attrs;

import android.content.res.TypedArray;

public final class n_2 {
    // The resource id at index, or fallback when the attribute is unset.
    public static int f(TypedArray typedArray, int index, int fallback) {
        return typedArray.getResourceId(index, fallback);
    }
}
