package androidx.appcompat.widget;

import android.app.Activity;
import android.content.Intent;

/**
 * Stand-in for the library's share-intent builder: b is the SEND intent, c the chooser title.
 */
public final class m3_2 {
    public final Activity activity;
    public final Intent b = new Intent(Intent.ACTION_SEND);
    public CharSequence c;

    public m3_2(Activity activity, int kind) {
        this.activity = activity;
    }

    public final void b() {
        this.activity.startActivity(Intent.createChooser(this.b, this.c));
    }
}
