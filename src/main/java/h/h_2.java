package h;

import android.content.Intent;

import app.passwordgen.ui.ShowAdCompleteListener;
import app.passwordgen.ui.SplashTimer;

import com.Kidshandprint.strongpasswordgenerator.Splash;
import com.Kidshandprint.strongpasswordgenerator.StrongPasswordGenerator;

/**
 * Leaves the splash for the main screen once the app-open ad is done with, or there was none.
 */
public final class h_2 implements ShowAdCompleteListener {
    public final SplashTimer timer;

    public h_2(SplashTimer timer) {
        this.timer = timer;
    }

    @Override
    public final void onShowAdComplete() {
        Splash splash = this.timer.splash;
        splash.startActivity(new Intent(splash, StrongPasswordGenerator.class));
        splash.finish();
    }
}
