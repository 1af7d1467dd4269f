/*
 * Robolectric tests for smaller pieces, each on a plain activity: MotionAttributes reading an XML
 * attribute set, HandlerExecutor queuing work, StateViewModel after a(), and ButtonTouchListener2
 * kind 9 acting on a ListPopupWindow. The looper tests advance the paused main looper by hand, so
 * queued and delayed work runs only when the test idles it.
 */
package app.passwordgen.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;

import androidx.appcompat.widget.ListPopupWindow;

import attrs.MotionAttributes;

import com.Kidshandprint.strongpasswordgenerator.R;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import threading.HandlerExecutor;

import viewmodel.StateViewModel;

@RunWith(RobolectricTestRunner.class)
public class LibraryPiecesTest {
    private final Activity activity = Robolectric.setupActivity(Activity.class);

    @Test
    public void motionAttributesAreReadFromXmlAndUnsetOnesKeepTheirDefault() {
        MotionAttributes motion = new MotionAttributes();
        // Values go in as text: the anchor as an id reference that must resolve to R.id.layclr,
        // rotation and alpha as float strings, and easing as a name.
        motion.parseAttributes(this.activity, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.anchor, "@id/layclr")
                .addAttribute(R.attr.rotation, "45.5")
                .addAttribute(R.attr.alpha, "0.25")
                .addAttribute(R.attr.easing, "decelerate")
                .build());
        assertEquals(R.id.layclr, motion.anchor);
        assertEquals(45.5f, motion.rotation, 0f);
        assertEquals(0.25f, motion.alpha, 0f);
        // visibility was never given, so it keeps its default of -1.
        assertEquals(-1, motion.visibility);

        // A second parse into the same object overwrites only the attributes present.
        // visibilityMode sets visibility to 4, easing comes as a number this time, and rotation
        // keeps 45.5 from the first parse.
        motion.parseAttributes(this.activity, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.visibilityMode, "4")
                .addAttribute(R.attr.easing, "3")
                .build());
        assertEquals(4, motion.visibility);
        assertEquals(45.5f, motion.rotation, 0f);
    }

    @Test
    public void handlerExecutorRunsTasksInOrderOnTheHandlerForBothKinds() {
        List<Integer> ran = new ArrayList<>();
        HandlerExecutor direct = new HandlerExecutor(1, new Handler(Looper.getMainLooper()));
        // Kind 0 is given a DatabaseTransfer instead of a Handler; that constructor only stores
        // the set, so null is accepted.
        HandlerExecutor held = new HandlerExecutor(0, new DatabaseTransfer(this.activity, null));
        direct.execute(() -> ran.add(1));
        held.execute(() -> ran.add(2));
        direct.execute(() -> ran.add(3));
        assertTrue(ran.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        // Tasks from both kinds ran in the order they were submitted, so they share the main
        // queue.
        assertEquals(List.of(1, 2, 3), ran);
    }

    @Test
    public void clearingTheViewModelLeavesItsCacheEmpty() {
        StateViewModel model = new StateViewModel();
        model.a();
        assertEquals(0, model.cache.c);
    }

    @Test
    public void pressInsideTheShowingPopupSchedulesItsResizeAndReleaseCancelsIt() {
        ListPopupWindow popup = new ListPopupWindow(this.activity);
        // The test reaches ListPopupWindow's internal mPopup, mHandler and mResizePopupRunnable;
        // the popup content is 100 × 100 at the window's top-left corner.
        popup.mPopup.setContentView(new View(this.activity));
        popup.mPopup.setWidth(100);
        popup.mPopup.setHeight(100);
        popup.mPopup.showAtLocation(this.activity.getWindow().getDecorView(), Gravity.NO_GRAVITY, 0, 0);
        ButtonTouchListener2 interceptor = new ButtonTouchListener2(9, popup);
        View view = popup.mPopup.getContentView();

        // x = 150 lies past the 100-pixel width, so this press is outside: onTouch returns false
        // and nothing is scheduled.
        assertFalse(interceptor.onTouch(view, MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 150, 10, 0)));
        assertFalse(popup.mHandler.hasCallbacks(popup.mResizePopupRunnable));
        interceptor.onTouch(view, MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        // Releasing inside the popup cancels the resize that the press before it posted.
        interceptor.onTouch(view, MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 10, 0));
        assertFalse(popup.mHandler.hasCallbacks(popup.mResizePopupRunnable));

        interceptor.onTouch(view, MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        // The resize is still pending after 249 ms and has run after one more millisecond, so it
        // is posted with a 250 ms delay; running it switches the popup to INPUT_METHOD_NOT_NEEDED.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(249));
        assertTrue(popup.mHandler.hasCallbacks(popup.mResizePopupRunnable));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals(PopupWindow.INPUT_METHOD_NOT_NEEDED, popup.mPopup.getInputMethodMode());
    }
}
