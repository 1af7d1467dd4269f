package callback;

import consent.ConsentForm;

/**
 * Stand-in for the consent service: told when a form has loaded.
 */
public interface ConsentLoadListener {
    void onConsentFormLoaded(ConsentForm form);
}
