package attrs;

import com.Kidshandprint.strongpasswordgenerator.R;

/**
 * The styleable that MotionAttributes reads, from res/values/attrs.xml.
 */
public final class q_2 {
    public static final int[] e = R.styleable.Motion;
}
