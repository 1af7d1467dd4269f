/*
 * Keeps at most one preloaded full-screen ad, with the time it loaded, and shows it on request.
 * loadAd starts a request. The load callback later stores the ad and clears loading.
 * showAdIfAvailable either attaches a content callback and shows the held ad, or reports
 * completion at once and starts a load. The content callback then clears ad and showing and loads
 * the next one.
 */
package app.passwordgen.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;

import java.util.Date;

import m2.a3_2;
import m2.e3_2;
import m2.f_2;
import m2.t_2;

public final class AppOpenAdManager {
    public f_2 ad = null;
    public boolean loading = false;
    public boolean showing = false;
    /**
     * Milliseconds since the epoch when the last load succeeded; 14400000 is 4 × 3600 × 1000 ms.
     */
    public long loadTime = 0;

    public final boolean isAdAvailable() {
        // A loaded ad is only used within four hours of loading.
        if (this.ad == null || new Date().getTime() - this.loadTime >= 14400000) {
            return false;
        }
        return true;
    }

    public final void loadAd(Context context) {
        // Returning here stops a second concurrent request and keeps a fresh ad from being
        // replaced.
        if (this.loading || isAdAvailable()) {
            return;
        }
        this.loading = true;
        m1.f_2 requestBuilder = new m1.f_2(14);
        q1.e_2 adRequest = new q1.e_2(requestBuilder);
        AppOpenLoadCallback appOpenLoadCallback = new AppOpenLoadCallback(this);
        if (context == null) {
            throw new NullPointerException("Context cannot be null.");
        }
        l2.f_2.d();
        m2.o_2.a(context);
        // These two Boolean values choose between handing a task to a3_2.b.execute and building
        // and running the request directly.
        if (((Boolean) t_2.d.c()).booleanValue() && ((Boolean) w1.m_2.d.c.a(m2.o_2.g)).booleanValue()) {
            a3_2.b.execute(new s1.a_2(context, adRequest, appOpenLoadCallback));
        } else {
            new m2.j_2(context, "ca-app-pub-0000000000000000/0000000000", adRequest.a, 1, appOpenLoadCallback).a();
        }
    }

    public final void showAdIfAvailable(Activity activity, ShowAdCompleteListener listener) {
        if (this.showing) {
            Log.d("AppOpenAdManager", "The app open ad is already showing.");
        } else if (!isAdAvailable()) {
            Log.d("AppOpenAdManager", "The app open ad is not ready yet.");
            // Completion is reported before loading starts, so the caller goes on without waiting
            // for an ad.
            listener.onShowAdComplete();
            loadAd(activity);
        } else {
            Log.d("AppOpenAdManager", "Will show ad.");
            f_2 appOpenAd = this.ad;
            // The callback is attached before showing, so dismissal or failure reaches this
            // manager and its listener.
            appOpenAd.b.a = new AppOpenContentCallback(activity, this, listener);
            this.showing = true;
            try {
                m2.a_2 binder = appOpenAd.a;
                k2.b_2 activityWrapper = new k2.b_2(activity);
                m2.g_2 contentCallbackHolder = appOpenAd.b;
                Parcel parcel = binder.W();
                m2.c_2.e(parcel, activityWrapper);
                m2.c_2.e(parcel, contentCallbackHolder);
                binder.Y(parcel, 4);
            } catch (RemoteException e) {
                e3_2.g(e);
            }
        }
    }
}
