/*
 * Robolectric tests of the launch path. Splash is expected to fill its progress bar up to
 * Splash.TIME_UNIT, then start StrongPasswordGenerator and finish. The application's adManager
 * either loads an ad for later use or first shows an ad it already holds. Each test advances the
 * main looper one second past TIME_UNIT so the splash timer and any posted ad work have run.
 */
package com.Kidshandprint.strongpasswordgenerator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import java.time.Duration;

import m2.f_2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void launcherSplashFillsItsBarThenOpensTheMainScreenAndLoadsAnAd() {
        PassWrdCle app = (PassWrdCle) RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The manifest's launcher entry must be Splash and not the main screen.
        assertEquals(Splash.class.getName(), launch.getComponent().getClassName());
        Splash splash = Robolectric.buildActivity(Splash.class, launch).setup().get();

        // The extra second past TIME_UNIT lets the last timed step run before the bar and the next
        // activity are checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(Splash.TIME_UNIT + 1));

        assertEquals(Splash.TIME_UNIT, splash.loadingBar.getProgress());
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(StrongPasswordGenerator.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // With no ad held at the start, one is loaded for next time.
        assertNotNull(app.adManager.ad);
    }

    @Test
    public void aLoadedAdIsShownWhenTheSplashEndsAndClosingItOpensTheMainScreen() {
        PassWrdCle app = (PassWrdCle) RuntimeEnvironment.getApplication();
        // Loading before the splash exists means an ad is already held when the splash ends.
        app.adManager.loadAd(app);
        f_2 loaded = app.adManager.ad;
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(Splash.TIME_UNIT + 1));

        // A content callback was attached to the held ad, which is how its showing is observed.
        assertNotNull(loaded.b.a);
        // Once the ad has closed, the manager holds a different ad, so it loaded again.
        assertNotSame(loaded, app.adManager.ad);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(StrongPasswordGenerator.class.getName(), next.getComponent().getClassName());
    }
}
