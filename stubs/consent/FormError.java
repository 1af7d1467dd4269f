package consent;

import android.util.Log;

/**
 * Stand-in for the consent service: an error with its code; toError gives the message that the public error carries.
 */
public final class FormError {
    public final String message;
    public final int code;

    public FormError(String message, int code) {
        this.message = message;
        this.code = code;
    }

    public final String toError() {
        Log.w("Consent", "form error " + this.code + ": " + this.message);
        return this.message;
    }
}
