/*
 * Application subclass that builds the ad manager in onCreate; screens reach it by casting
 * getApplication(), which works only when the manifest names this class.
 */
package com.Kidshandprint.strongpasswordgenerator;

import android.app.Application;

import app.passwordgen.ui.AppOpenAdManager;

/**
 * Holds the one app-open ad manager that the splash and the main screen share.
 */
public class PassWrdCle extends Application {
    public AppOpenAdManager adManager;

    @Override
    public void onCreate() {
        super.onCreate();
        this.adManager = new AppOpenAdManager();
    }
}
