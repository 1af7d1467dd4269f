package consent;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import callback.ConsentLoadListener;

/**
 * Stand-in for the consent service: loads a form for the activity. It never writes consent_status: the status stays 0 unless
 * something stored another value.
 */
public final class ConsentFormBuilder {
    public final Activity activity;
    public final Store store;

    public ConsentFormBuilder(Activity activity) {
        this.activity = activity;
        this.store = new Store(activity.getSharedPreferences("consent", Context.MODE_PRIVATE));
    }

    public final void load(ConsentLoadListener listener) {
        listener.onConsentFormLoaded(new ConsentForm(this.activity));
    }

    // Where consent_status is kept.
    public static final class Store {
        public final SharedPreferences preferences;

        public Store(SharedPreferences preferences) {
            this.preferences = preferences;
        }
    }
}
