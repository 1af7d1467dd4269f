/*
 * Receives the result of one ad request for a manager. Success stores the ad and stamps the
 * current time. Either result clears loading, so a later request can start.
 */
package app.passwordgen.ui;

import android.util.Log;

import java.util.Date;

import m2.f_2;

import p2.w_2;

import q1.j_2;

public final class AppOpenLoadCallback extends w_2 {
    public final AppOpenAdManager manager;

    public AppOpenLoadCallback(AppOpenAdManager appOpenAdManager) {
        this.manager = appOpenAdManager;
    }

    @Override
    public final void f0(Object obj) {
        f_2 appOpenAd = (f_2) obj;
        AppOpenAdManager appOpenAdManager = this.manager;
        appOpenAdManager.ad = appOpenAd;
        appOpenAdManager.loading = false;
        // The four-hour limit counts from this moment of arrival, not from the request.
        appOpenAdManager.loadTime = new Date().getTime();
        Log.d("AppOpenAdManager", "onAdLoaded.");
    }

    @Override
    public final void e0(j_2 loadError) {
        this.manager.loading = false;
        Log.d("AppOpenAdManager", "onAdFailedToLoad: " + loadError.c);
    }
}
