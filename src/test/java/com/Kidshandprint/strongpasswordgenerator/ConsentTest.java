/*
 * Robolectric tests that write consent_status into the consent preferences and then start the main
 * screen. They check whether a consent dialog appears and when the shared ad manager receives an
 * ad, which is how the tests see that loadWebAd ran.
 */
package com.Kidshandprint.strongpasswordgenerator;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;
import android.view.ViewGroup;

import app.passwordgen.ui.ConsentFormLoader;

import consent.ConsentForm;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ConsentTest {
    /**
     * The cast needs the manifest to name PassWrdCle as the application class.
     */
    private final PassWrdCle app = (PassWrdCle) RuntimeEnvironment.getApplication();

    private StrongPasswordGenerator startWithStatus(int status) {
        // Uses commit rather than apply, so the status is written before setup() starts the
        // screen.
        this.app.getSharedPreferences("consent", Context.MODE_PRIVATE).edit().putInt("consent_status", status).commit();
        return Robolectric.buildActivity(StrongPasswordGenerator.class).setup().get();
    }

    @Test
    public void statusTwoShowsTheFormAndATapGoesOnToLoadWebAd() {
        startWithStatus(2);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertNull(this.app.adManager.ad);

        ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0).performClick();

        assertFalse(dialog.isShowing());
        assertNotNull(this.app.adManager.ad);
    }

    @Test
    public void anotherStatusShowsNothing() {
        startWithStatus(1);
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(this.app.adManager.ad);
    }

    @Test
    public void aSecondShowOfTheSameFormTakesTheErrorPathToLoadWebAd() {
        StrongPasswordGenerator screen = startWithStatus(2);
        ConsentForm form = new ConsentForm(screen);
        ConsentFormLoader loader = new ConsentFormLoader(screen);
        // The first delivery of this form shows it without loading an ad.
        loader.onConsentFormLoaded(form);
        assertNull(this.app.adManager.ad);

        // Delivering the same form again loads the ad while the first dialog is still showing.
        loader.onConsentFormLoaded(form);

        assertTrue(form.dialog.isShowing());
        assertNotNull(this.app.adManager.ad);
    }
}
