package j2;

import androidx.activity.result.d_2;

/**
 * Stand-in for the ad service (no network): the full-screen content callback: u closed, v failed to show, w shown.
 */
public abstract class a_2 {
    public a_2(int kind) {
    }

    public abstract void u();

    public abstract void v(d_2 error);

    public abstract void w();
}
