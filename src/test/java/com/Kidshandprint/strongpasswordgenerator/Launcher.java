/*
 * Starts the launch intent's activity and advances the main looper past the splash timer. If that
 * activity started another one, it launches that one in turn, once only. Texts are gathered depth
 * first from the decor view, and the picture is drawn from the decor view into an ARGB bitmap
 * under Robolectric's native graphics mode.
 */
package com.Kidshandprint.strongpasswordgenerator;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The host's part of a start, with Robolectric as the host: launches the manifest's launcher,
 * follows the screen it opens, prints that screen's texts and saves a picture of it to
 * target/screen.png. Run with: mvn test -Dtest=Launcher
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launcher {
    @Test
    public void start() throws Exception {
        String packageName = RuntimeEnvironment.getApplication().getPackageName();
        // The activity the manifest marks as launcher; null if there is none.
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(packageName);
        Activity activity = launch(intent);
        // Runs 3 + 1 = 4 seconds of looper time, one more than the splash's 3000 ms timer, so the
        // timer has finished.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(Splash.TIME_UNIT + 1));
        Intent next = shadowOf(activity).getNextStartedActivity();
        // Null when nothing was started, in which case the first screen is reported.
        if (next != null) {
            activity = launch(next);
        }
        System.out.println("Showing: " + activity.getClass().getSimpleName());
        View root = activity.getWindow().getDecorView();
        printTexts(root);
        // A zero width or height here would make createBitmap throw IllegalArgumentException.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screen.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture: " + file.getAbsolutePath());
    }

    private static Activity launch(Intent intent) throws Exception {
        // The intent must name a component; asSubclass throws ClassCastException if that class is
        // not an Activity.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        // Runs the work posted during setup before the caller inspects the screen.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static void printTexts(View view) {
        // Only TextViews that are shown are printed, EditTexts and buttons included; empty text
        // prints the hint in brackets, or [null] when there is no hint.
        if (view instanceof TextView && view.isShown()) {
            TextView text = (TextView) view;
            System.out.println("  " + (text.length() > 0 ? text.getText() : "[" + text.getHint() + "]"));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
