package com.hk.garbelix.widget;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.hk.garbelix.R;
import com.hk.garbelix.widget.view.CustomControllerView;
import com.hk.garbelix.widget.view.NewCircleProgressView;
import com.hk.garbelix.widget.view.SwitchButton;

import com.hk.garbelix.widget.view.whellview.MyNumercWheelAdapter;
import com.hk.garbelix.widget.view.whellview.WheelView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

/**
 * Widget tests that each build a widget by hand in a bare activity and drive it directly. The
 * wheel must format its items, ignore an index out of range, and report the end of an animated
 * scroll. The SD card ring must draw a card of size 0 without an exception. SwitchButton must keep
 * a cleared listener off. The arrow pad must report the end exactly once when its gesture is
 * cancelled, and must send nothing after that.
 */
@RunWith(RobolectricTestRunner.class)
public class BaseWidgetsTest {

    /** The time pickers: "%02d" items, a tap on an item scrolls to it and the change reaches the listener. */
    @Test
    public void wheelShowsFormattedItemsAndReportsTheSelection() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        WheelView hours = new WheelView(activity);
        // Items 0 to 23, each formatted with "%02d", so 7 reads "07".
        MyNumercWheelAdapter adapter = new MyNumercWheelAdapter(activity, 0, 23, "%02d");
        hours.setViewAdapter(adapter);
        List<Integer> changes = new ArrayList<>();
        hours.addChangingListener((wheel, oldValue, newValue) -> changes.add(newValue));
        hours.addClickingListener((wheel, itemIndex) -> wheel.setCurrentItem(itemIndex, true));

        assertEquals("07", ((TextView) adapter.getItem(7, null, null)).getText().toString());
        hours.setCurrentItem(5);
        assertEquals(5, hours.getCurrentItem());
        // 30 lies past item 23, so the wheel keeps its current item, 5.
        hours.setCurrentItem(30);
        assertEquals(5, hours.getCurrentItem());

        hours.setCurrentItem(9, true);
        ShadowLooper.idleMainLooper(1000, java.util.concurrent.TimeUnit.MILLISECONDS);
        // The wheel is never attached or drawn, so the scroller only moves when computeScroll is
        // called. The loop does this by hand, at most 50 times at 20 ms each, until item 9 is
        // reached.
        for (int i = 0; i < 50 && hours.getCurrentItem() != 9; i++) {
            hours.computeScroll();
            ShadowLooper.idleMainLooper(20, java.util.concurrent.TimeUnit.MILLISECONDS);
        }
        assertEquals(9, hours.getCurrentItem());
        // The last change reported must be the scroll's target.
        assertEquals(Integer.valueOf(9), changes.get(changes.size() - 1));
    }

    /** The SD card ring of a card whose size reads 0 draws "0%" instead of failing in onDraw. */
    @Test
    public void sdCardRingDrawsACardOfSizeZero() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        NewCircleProgressView ring = new NewCircleProgressView(activity, Robolectric.buildAttributeSet().build());
        ring.layout(0, 0, 200, 200);
        // Maximum and progress both 0, so the percentage would be 0 over 0; the test passes if
        // draw returns without an exception.
        ring.setMaxPro(0);
        ring.setProg(0);
        ring.draw(new Canvas(Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888)));
    }

    /** A listener the caller cleared is not put back by a silent setChecked(x, false). */
    @Test
    public void switchButtonKeepsAClearedListenerOff() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SwitchButton button = new SwitchButton(activity);
        List<Boolean> heard = new ArrayList<>();
        button.setOnCheckedChangeListener((view, isChecked) -> heard.add(isChecked));
        // Clears the listener before the silent set, so any call heard afterwards would mean the
        // silent set restored it.
        button.setOnCheckedChangeListener(null);
        button.setChecked(true, false);
        button.setChecked(false);
        assertEquals(0, heard.size());
    }

    /** A held arrow whose gesture the parent cancels reports the end once and stops the locked repeats. */
    @Test
    public void arrowPadStopsTheLockedReportWhenTheGestureIsCancelled() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CustomControllerView pad = new CustomControllerView(activity, Robolectric.buildAttributeSet().build());
        List<String> heard = new ArrayList<>();
        pad.setCallBack(new CustomControllerView.OnEdgeChangeCallback() {
            @Override public void onRockerEdgeChanged(float direction, int isX) { heard.add("changed"); }
            @Override public void onRockerEdgeLocked(float direction, int isX) { heard.add("locked"); }
            @Override public void onRockerEnd() { heard.add("end"); }
        });
        // Taps the pad's arrow views directly instead of dragging the rocker.
        pad.setClick(true);
        View left = pad.findViewById(R.id.iv_left);
        long t = SystemClock.uptimeMillis();
        // Down, then a small move on the left arrow, then 1.5 s of holding, during which locked
        // reports repeat.
        left.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        left.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 12, 10, 0));
        ShadowLooper.idleMainLooper(1500, java.util.concurrent.TimeUnit.MILLISECONDS);
        // The cancel goes to the pad, the parent, as when an enclosing view takes over the
        // gesture.
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_CANCEL, 12, 10, 0));
        int afterCancel = heard.size();
        ShadowLooper.idleMainLooper(5000, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertEquals("end", heard.get(afterCancel - 1));
        // No report follows the cancel's "end" in the next 5 s, so the repeats have stopped.
        assertEquals(afterCancel, heard.size());
    }
}
