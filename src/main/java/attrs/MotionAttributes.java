/*
 * Reads motion attributes from an XML attribute set into four fields, each keeping its NaN or -1
 * default when absent. ATTR_MAP turns each styleable index into a case number. An index missing
 * from the map reads as 0 and falls to the default branch.
 */
package attrs;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.SparseIntArray;

import com.Kidshandprint.strongpasswordgenerator.R;

import l2.f_2;

public final class MotionAttributes {
    /**
     * Example: index 2 maps to case 1 (rotation), and index 0 maps to case 5 (anchor).
     */
    public static final SparseIntArray ATTR_MAP = new SparseIntArray();
    public float alpha = Float.NaN;
    public int anchor = -1;
    public float rotation = Float.NaN;
    public int visibility = -1;

    static {
        ATTR_MAP.append(2, 1);
        ATTR_MAP.append(4, 2);
        ATTR_MAP.append(5, 3);
        ATTR_MAP.append(1, 4);
        ATTR_MAP.append(0, 5);
        ATTR_MAP.append(3, 6);
    }

    public final void parseAttributes(Context context, AttributeSet attributeSet) {
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, R.styleable.Motion);
        int indexCount = obtainStyledAttributes.getIndexCount();
        // Only attributes actually present in the set are visited, through getIndexCount and
        // getIndex.
        for (int i = 0; i < indexCount; i++) {
            int index = obtainStyledAttributes.getIndex(i);
            switch (ATTR_MAP.get(index)) {
                case 1:
                    // The current field value is the fallback, so a value that cannot be read
                    // keeps the default.
                    this.rotation = obtainStyledAttributes.getFloat(index, this.rotation);
                    break;
                case 2:
                    this.visibility = obtainStyledAttributes.getInt(index, this.visibility);
                    break;
                case 3:
                    // Value type 3 is TypedValue.TYPE_STRING. Any other type is read as an integer
                    // index into f_2.w_3.
                    if (obtainStyledAttributes.peekValue(index).type != 3) {
                        String easing = f_2.w_3[obtainStyledAttributes.getInteger(index, 0)];
                        break;
                    }
                    obtainStyledAttributes.getString(index);
                    break;
                case 4:
                    obtainStyledAttributes.getInt(index, 0);
                    break;
                case 5:
                    this.anchor = obtainStyledAttributes.getResourceId(index, this.anchor);
                    break;
                case 6:
                    this.alpha = obtainStyledAttributes.getFloat(index, this.alpha);
                    break;
                default:
                    break;
            }
        }
        // Reading the TypedArray after recycle is not allowed, so this call comes after the loop.
        obtainStyledAttributes.recycle();
    }
}
