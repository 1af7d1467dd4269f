package androidx.appcompat.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.PopupWindow;

/**
 * Stand-in for the library's ListPopupWindow: its popup, its handler and the task that resizes
 * the popup over the keyboard.
 */
public class ListPopupWindow {
    public final PopupWindow mPopup;
    public final Handler mHandler = new Handler(Looper.getMainLooper());
    public final Runnable mResizePopupRunnable;

    public ListPopupWindow(Context context) {
        this.mPopup = new PopupWindow(context);
        // This task always calls update(), unlike the library's resize task, which first checks
        // the drop-down list and then calls show().
        this.mResizePopupRunnable = () -> {
            this.mPopup.setInputMethodMode(PopupWindow.INPUT_METHOD_NOT_NEEDED);
            this.mPopup.update();
        };
    }
}
