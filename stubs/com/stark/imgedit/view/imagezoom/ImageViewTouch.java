package com.stark.imgedit.view.imagezoom;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

/**
 * Stand-in for the image edit library (not served by any registry): ImageViewTouchBase that the
 * user can zoom with two fingers while scaling is enabled.
 */
public class ImageViewTouch extends ImageViewTouchBase {

    private boolean mScaleEnabled = true;
    private final ScaleGestureDetector mScaleDetector;

    public ImageViewTouch(Context context, AttributeSet attrs) {
        super(context, attrs);
        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                mSuppMatrix.postScale(detector.getScaleFactor(), detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                updateMatrix();
                return true;
            }
        });
    }

    public void setScaleEnabled(boolean enabled) {
        mScaleEnabled = enabled;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return mScaleEnabled ? mScaleDetector.onTouchEvent(event) : super.onTouchEvent(event);
    }
}
