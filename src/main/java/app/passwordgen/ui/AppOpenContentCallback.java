/*
 * Reacts to the end of one shown ad for a manager. On dismissal, or on failure to show, it drops
 * the used ad, clears showing, tells the listener the ad step is over and asks the manager for a
 * new ad. When the ad appears it only logs.
 */
package app.passwordgen.ui;

import android.app.Activity;
import android.util.Log;

import androidx.activity.result.d_2;

public final class AppOpenContentCallback extends j2.a_2 {
    public final Activity activity;

    public final ShowAdCompleteListener listener;

    public final AppOpenAdManager manager;

    public AppOpenContentCallback(Activity activity, AppOpenAdManager appOpenAdManager, ShowAdCompleteListener listener) {
        super(0);
        this.manager = appOpenAdManager;
        this.listener = listener;
        this.activity = activity;
    }

    @Override
    public final void u() {
        AppOpenAdManager appOpenAdManager = this.manager;
        appOpenAdManager.ad = null;
        appOpenAdManager.showing = false;
        Log.d("AppOpenAdManager", "onAdDismissedFullScreenContent.");
        this.listener.onShowAdComplete();
        // Clearing ad first lets loadAd pass its availability check and start a new request.
        appOpenAdManager.loadAd(this.activity);
    }

    @Override
    public final void v(d_2 adError) {
        AppOpenAdManager appOpenAdManager = this.manager;
        appOpenAdManager.ad = null;
        appOpenAdManager.showing = false;
        Log.d("AppOpenAdManager", "onAdFailedToShowFullScreenContent: " + adError.c);
        this.listener.onShowAdComplete();
        appOpenAdManager.loadAd(this.activity);
    }

    @Override
    public final void w() {
        Log.d("AppOpenAdManager", "onAdShowedFullScreenContent.");
    }
}
