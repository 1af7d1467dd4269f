/*
 * Reaches the splash activity through the SplashTimer it was built with, starts the main screen
 * with an explicit intent and finishes the splash, so Back does not lead to it.
 */
package app.passwordgen.ui;

import android.content.Intent;

import com.Kidshandprint.strongpasswordgenerator.Splash;
import com.Kidshandprint.strongpasswordgenerator.StrongPasswordGenerator;

/**
 * Leaves the splash for the main screen once the app-open ad is done with, or there was none.
 */
public final class SplashAdCompleteListener implements ShowAdCompleteListener {
    public final SplashTimer timer;

    public SplashAdCompleteListener(SplashTimer timer) {
        this.timer = timer;
    }

    @Override
    public final void onShowAdComplete() {
        Splash splash = this.timer.splash;
        splash.startActivity(new Intent(splash, StrongPasswordGenerator.class));
        splash.finish();
    }
}
