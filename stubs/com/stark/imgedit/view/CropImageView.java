package com.stark.imgedit.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Stand-in for the image edit library (not served by any registry): the crop rectangle over an
 * image, in view coordinates. Outside it is dimmed; the user drags a corner to resize it or the
 * inside to move it.
 */
public class CropImageView extends View {

    private final RectF mCropRect = new RectF();
    private final Paint mDim = new Paint();
    private final Paint mFrame = new Paint();
    private int mCorner = -1;
    private float mLastX;
    private float mLastY;

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDim.setColor(0x99000000);
        mFrame.setStyle(Paint.Style.STROKE);
        mFrame.setColor(Color.WHITE);
        mFrame.setStrokeWidth(3);
    }

    public void setCropRect(RectF rect) {
        mCropRect.set(rect);
        invalidate();
    }

    /**
     * @return a copy of the crop rectangle
     */
    public RectF getCropRect() {
        return new RectF(mCropRect);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            float[][] corners = {{mCropRect.left, mCropRect.top}, {mCropRect.right, mCropRect.top},
                    {mCropRect.left, mCropRect.bottom}, {mCropRect.right, mCropRect.bottom}};
            float touch = 24 * getResources().getDisplayMetrics().density;
            mCorner = -1;
            for (int i = 0; i < 4; i++) {
                if (Math.abs(x - corners[i][0]) < touch && Math.abs(y - corners[i][1]) < touch) {
                    mCorner = i;
                }
            }
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            if (mCorner < 0) {
                mCropRect.offset(x - mLastX, y - mLastY);
            } else {
                if (mCorner % 2 == 0) {
                    mCropRect.left = Math.min(x, mCropRect.right - 1);
                } else {
                    mCropRect.right = Math.max(x, mCropRect.left + 1);
                }
                if (mCorner < 2) {
                    mCropRect.top = Math.min(y, mCropRect.bottom - 1);
                } else {
                    mCropRect.bottom = Math.max(y, mCropRect.top + 1);
                }
            }
            invalidate();
        }
        mLastX = x;
        mLastY = y;
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawRect(0, 0, getWidth(), mCropRect.top, mDim);
        canvas.drawRect(0, mCropRect.bottom, getWidth(), getHeight(), mDim);
        canvas.drawRect(0, mCropRect.top, mCropRect.left, mCropRect.bottom, mDim);
        canvas.drawRect(mCropRect.right, mCropRect.top, getWidth(), mCropRect.bottom, mDim);
        canvas.drawRect(mCropRect, mFrame);
    }
}
