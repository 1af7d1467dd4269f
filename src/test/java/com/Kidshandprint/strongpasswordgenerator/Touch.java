/*
 * Test helper for the screen tests: press sends both events straight to the given view, with no
 * hit test against a window.
 */
package com.Kidshandprint.strongpasswordgenerator;

import android.view.MotionEvent;
import android.view.View;

final class Touch {
    // A finger down then up on the view, as the screens' touch listeners expect.
    static void press(View view) {
        // Down and up share event time 0, so no long-press delay passes between them.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
    }
}
