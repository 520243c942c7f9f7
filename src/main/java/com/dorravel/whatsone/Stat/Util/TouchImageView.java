package com.dorravel.whatsone.Stat.Util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/** An image that the user can pinch to zoom, from its own size up to five times. */
public class TouchImageView extends AppCompatImageView {

    public float scale = 1f;
    public final ScaleGestureDetector detector = new ScaleGestureDetector(getContext(), new ScaleGestureDetector.SimpleOnScaleGestureListener() {
        @Override
        public boolean onScale(ScaleGestureDetector d) {
            scale = Math.max(1f, Math.min(scale * d.getScaleFactor(), 5f));
            setScaleX(scale);
            setScaleY(scale);
            return true;
        }
    });

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return detector.onTouchEvent(event);
    }
}
