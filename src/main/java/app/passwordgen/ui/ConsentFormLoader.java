/*
 * When the form has loaded and the stored consent status is 2, shows it in a full-screen,
 * non-cancelable dialog. Otherwise it does nothing. A ConsentChecker runs when the form is
 * dismissed, and immediately when showing fails.
 */
package app.passwordgen.ui;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.Window;

import com.Kidshandprint.strongpasswordgenerator.StrongPasswordGenerator;

import callback.ConsentLoadListener;
import consent.ConsentForm;
import consent.ConsentLifecycleCallbacks;
import consent.FormError;

// Shows the loaded consent form in a full-screen dialog when the stored consent status is 2.
public final class ConsentFormLoader implements ConsentLoadListener {

    public final StrongPasswordGenerator host;

    public ConsentFormLoader(StrongPasswordGenerator host) {
        this.host = host;
    }

    @Override
    public final void onConsentFormLoaded(ConsentForm form) {
        StrongPasswordGenerator generator = this.host;

        // Any other status, including the default 0, skips showing the form.
        if (generator.formBuilder.store.preferences.getInt("consent_status", 0) == 2) {
            ConsentChecker listener = new ConsentChecker(this);
            if (Looper.myLooper() != Looper.getMainLooper()) {
                // The form must be shown on the main thread.
                throw new IllegalStateException("Method must be call on main thread.");
            }
            FormError error;
            // compareAndSet makes show a one-time operation; a second call produces an error
            // instead.
            if (!form.showCalled.compareAndSet(false, true)) {
                error = new FormError("ConsentForm#show can only be invoked once.", 3);
            } else {
                ConsentLifecycleCallbacks callbacks = new ConsentLifecycleCallbacks(form, generator);
                // The lifecycle callbacks and activity holder tie the form to this activity while
                // it is shown.
                form.application.registerActivityLifecycleCallbacks(callbacks);
                form.lifecycleCallbacks.set(callbacks);
                form.activityHolder.activity = generator;
                Dialog dialog = new Dialog(generator, android.R.style.Theme_Translucent_NoTitleBar);
                dialog.setContentView(form.formView);
                dialog.setCancelable(false);
                Window window = dialog.getWindow();
                if (window != null) {
                    // -1 is MATCH_PARENT, so the form fills the screen over a transparent
                    // background.
                    window.setLayout(-1, -1);
                    window.setBackgroundDrawable(new ColorDrawable(0));
                    form.dismissListener.set(listener);
                    dialog.show();
                    form.dialog = dialog;
                    form.formView.dispatchEvent("UMP_messagePresented", "");
                    return;
                }
                error = new FormError("Activity with null windows is passed in.", 3);
            }
            // On either error the error is converted with toError, and the checker still runs, so
            // the flow continues to loadWebAd.
            error.toError();
            listener.runConsentCheck();
        }
    }
}
