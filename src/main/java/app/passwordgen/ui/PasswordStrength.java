/*
 * Ratings ordered from WEAK to VERY_STRONG, each pairing a label resource with a fully opaque ARGB
 * colour (alpha FF).
 */
package app.passwordgen.ui;

import com.Kidshandprint.strongpasswordgenerator.R;

/**
 * The ratings that PasswordTextWatcher gives, with their label and colour, and the rules it rates
 * by. With these lengths the generator's 4, 8 and 12 random characters rate Weak, Strong and Very
 * strong.
 */
public enum PasswordStrength {
    WEAK(R.string.weak, 0xFFD32F2F),
    MEDIUM(R.string.medium, 0xFFF57C00),
    STRONG(R.string.strong, 0xFF388E3C),
    VERY_STRONG(R.string.very_strong, 0xFF1565C0);

    /**
     * Public non-final statics shared by the whole process, so changing one alters every later
     * rating and the expectations in MainScreenTest.
     */
    public static int minLength = 6;
    public static int strongLength = 10;
    public static boolean requireSpecialChars = true;
    public static boolean requireLowerCase = true;
    public static boolean requireDigits = true;

    public final int textResId;
    public final int color;

    PasswordStrength(int textResId, int color) {
        this.textResId = textResId;
        this.color = color;
    }
}
