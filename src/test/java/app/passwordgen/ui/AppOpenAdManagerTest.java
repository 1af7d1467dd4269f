/*
 * Robolectric tests that drive AppOpenAdManager by setting its public loading, showing and
 * loadTime fields directly and then reading ad. They use a plain activity and a listener lambda
 * that counts completions. The tests check that loadAd is skipped while a load runs or while a
 * fresh ad is held. They also check that an expired ad, a shown ad and a failed show each end in
 * exactly one completion and a newly loaded ad.
 */
package app.passwordgen.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;

import androidx.activity.result.d_2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import m2.f_2;

@RunWith(RobolectricTestRunner.class)
public class AppOpenAdManagerTest {
    private final Activity activity = Robolectric.setupActivity(Activity.class);
    private final AppOpenAdManager manager = new AppOpenAdManager();
    private int completed = 0;
    /**
     * Counts onShowAdComplete calls; every show path must reach it exactly once.
     */
    private final ShowAdCompleteListener listener = () -> this.completed++;

    @Test
    public void loadDoesNothingWhileLoadingOrHoldingAFreshAd() {
        // With loading forced on, loadAd returns without loading anything.
        this.manager.loading = true;
        this.manager.loadAd(this.activity);
        assertNull(this.manager.ad);

        this.manager.loading = false;
        this.manager.loadAd(this.activity);
        f_2 held = this.manager.ad;
        assertNotNull(held);
        this.manager.loadAd(this.activity);
        assertSame(held, this.manager.ad);
    }

    @Test
    public void adOlderThanFourHoursIsNotShownButReplaced() {
        this.manager.loadAd(this.activity);
        f_2 old = this.manager.ad;
        // Moves loadTime back by 4 × 60 × 60 × 1000 = 14,400,000 ms, so the ad is exactly four
        // hours old and must already count as expired.
        this.manager.loadTime -= 4 * 60 * 60 * 1000;

        this.manager.showAdIfAvailable(this.activity, this.listener);

        assertEquals(1, this.completed);
        assertNull(old.b.a);
        assertNotSame(old, this.manager.ad);
    }

    @Test
    public void shownAdThatClosesResetsAndReloads() {
        this.manager.loadAd(this.activity);
        f_2 shown = this.manager.ad;

        this.manager.showAdIfAvailable(this.activity, this.listener);

        assertEquals(1, this.completed);
        assertFalse(this.manager.showing);
        assertNotSame(shown, this.manager.ad);
        // A second show while one is showing does nothing.
        this.manager.showing = true;
        this.manager.showAdIfAvailable(this.activity, this.listener);
        assertEquals(1, this.completed);
    }

    @Test
    public void adThatFailsToShowResetsAndReloads() {
        // Set first, so the test can see the failure path clear it.
        this.manager.showing = true;

        new AppOpenContentCallback(this.activity, this.manager, this.listener).v(new d_2("no fill"));

        assertEquals(1, this.completed);
        assertFalse(this.manager.showing);
        // No ad was loaded before this call, so a held ad shows that the failure path starts a new
        // load.
        assertNotNull(this.manager.ad);
    }
}
