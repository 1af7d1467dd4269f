package consent;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.Gravity;
import android.widget.TextView;

import app.passwordgen.ui.ConsentChecker;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Stand-in for the consent service: a loaded form. Its view is a plain text; a tap closes the form.
 */
public final class ConsentForm {
    public final AtomicBoolean showCalled = new AtomicBoolean(false);
    public final AtomicReference<ConsentLifecycleCallbacks> lifecycleCallbacks = new AtomicReference<>();
    public final AtomicReference<ConsentChecker> dismissListener = new AtomicReference<>();
    public final ActivityHolder activityHolder = new ActivityHolder();
    public final Application application;
    public final FormView formView;
    public Dialog dialog;

    public ConsentForm(Activity activity) {
        this.application = activity.getApplication();
        this.formView = new FormView(activity, this);
    }

    // Closes the dialog, unregisters the lifecycle callbacks and tells the dismiss listener once.
    public final void dismiss() {
        if (this.dialog != null) {
            this.dialog.dismiss();
        }
        ConsentLifecycleCallbacks callbacks = this.lifecycleCallbacks.getAndSet(null);
        if (callbacks != null) {
            this.application.unregisterActivityLifecycleCallbacks(callbacks);
        }
        ConsentChecker listener = this.dismissListener.getAndSet(null);
        if (listener != null) {
            listener.runConsentCheck();
        }
    }

    public static final class ActivityHolder {
        public Activity activity;
    }

    public static final class FormView extends TextView {
        public FormView(Context context, ConsentForm form) {
            super(context);
            setText("Consent form (stand-in): tap to close");
            setGravity(Gravity.CENTER);
            setTextColor(Color.BLACK);
            setBackgroundColor(Color.WHITE);
            setOnClickListener(view -> form.dismiss());
        }

        public final void dispatchEvent(String name, String args) {
            Log.d("Consent", "event " + name + " " + args);
        }
    }
}
