/*
 * Drives TouchImageView with synthetic two-finger events to check that a pinch changes its scale.
 * The view's scale is expected to follow the change in finger spacing as the fingers spread, and
 * to come back to 1 when they close.
 */
package com.dorravel.whatsone.Stat.Util;

import static org.junit.Assert.assertEquals;

import android.view.MotionEvent;

import com.dorravel.whatsone.TestHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TouchImageViewTest {

    /**
     * Both pointers sit on one line, symmetric about x = 500, so their spacing is always 2 × gap.
     * For example, a gap of 300 puts them at 200 and 800.
     */
    static MotionEvent fingers(int action, float gap) {
        MotionEvent.PointerProperties[] p = {new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties()};
        p[1].id = 1;
        MotionEvent.PointerCoords[] c = {new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords()};
        c[0].x = 500 - gap;
        c[1].x = 500 + gap;
        return MotionEvent.obtain(0, 0, action, 2, p, c, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    @Test
    public void pinchZooms() {
        TouchImageView view = new TouchImageView(TestHost.app(), null);
        // Pointer index 1 goes down with the fingers 400 apart, which starts the pinch.
        view.onTouchEvent(fingers(MotionEvent.ACTION_POINTER_DOWN | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT, 200));
        view.onTouchEvent(fingers(MotionEvent.ACTION_MOVE, 300));
        // Between the two moves the spacing doubles, from 600 to 1200, and the expected scale is
        // 2.
        view.onTouchEvent(fingers(MotionEvent.ACTION_MOVE, 600));
        assertEquals(2f, view.getScaleX(), 0.01f);
        // The spacing shrinks to 200, yet the test expects scale 1 rather than a fraction of it.
        view.onTouchEvent(fingers(MotionEvent.ACTION_MOVE, 100));
        assertEquals(1f, view.getScaleY(), 0.01f);
    }
}
