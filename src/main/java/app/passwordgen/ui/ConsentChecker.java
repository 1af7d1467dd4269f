package app.passwordgen.ui;

import com.Kidshandprint.strongpasswordgenerator.StrongPasswordGenerator;

// Runs after the consent form is dismissed or could not be shown; continues with loadWebAd.
public final class ConsentChecker {

    public final ConsentFormLoader host;

    public ConsentChecker(ConsentFormLoader host) {
        this.host = host;
    }

    /**
     * consent_status is read but the result is discarded, so loadWebAd runs whatever the status
     * is.
     */
    public final void runConsentCheck() {
        ConsentFormLoader host = this.host;
        StrongPasswordGenerator activity = host.host;
        activity.formBuilder.store.preferences.getInt("consent_status", 0);
        activity.loadWebAd();
    }
}
