/*
 * Shows a progress bar whose maximum is TIME_UNIT, then starts a SplashTimer for TIME_UNIT × 1000
 * ms, which is 3000 ms by default. The timer hands over to the ad manager, and the ad manager's
 * completion moves on to the main screen.
 */
package com.Kidshandprint.strongpasswordgenerator;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ProgressBar;

import app.passwordgen.ui.SplashTimer;

/**
 * Launcher screen: SplashTimer moves the loading bar on once a second, then hands over to the ad
 * manager.
 */
public class Splash extends Activity {
    // Seconds that the splash runs, one bar step each.
    public static int TIME_UNIT = 3;
    public int progress = 0;
    public ProgressBar loadingBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash);
        this.loadingBar = findViewById(R.id.prgload);
        this.loadingBar.setMax(TIME_UNIT);
        new SplashTimer(this, TIME_UNIT * 1000).start();
    }
}
