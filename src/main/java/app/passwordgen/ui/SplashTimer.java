/*
 * Counts down the splash screen in one-second ticks, raising the splash's progress bar by one on
 * each tick. At the end it hands control to the app-open ad flow. If the application is not a
 * PassWrdCle, it logs and opens the main generator screen directly.
 */
package app.passwordgen.ui;

import android.app.Application;
import android.content.Intent;
import android.os.CountDownTimer;
import android.util.Log;

import com.Kidshandprint.strongpasswordgenerator.PassWrdCle;
import com.Kidshandprint.strongpasswordgenerator.Splash;
import com.Kidshandprint.strongpasswordgenerator.StrongPasswordGenerator;

public final class SplashTimer extends CountDownTimer {
    public final Splash splash;

    public SplashTimer(Splash splash, long millisInFuture) {
        super(millisInFuture, 1000);
        this.splash = splash;
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        Splash splash = this.splash;
        int i = splash.progress + 1;
        splash.progress = i;
        splash.loadingBar.setProgress(i);
    }

    @Override
    public final void onFinish() {
        Splash splash = this.splash;
        Application application = splash.getApplication();
        // showAdIfAvailable calls the given listener at once when no ad is ready, or later after a
        // shown ad closes or fails to show.
        if (application instanceof PassWrdCle) {
            ((PassWrdCle) application).adManager.showAdIfAvailable(
                splash, new SplashAdCompleteListener(this));
        } else {
            Log.e("Splash", "Failed to cast application to MyApplication.");
            splash.startActivity(new Intent(splash, StrongPasswordGenerator.class));
        }
    }
}
