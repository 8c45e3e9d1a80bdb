package com.stark.ve.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for the video editor library (not served by any registry): the frame over a video that
 * shows the cut area, inset by its margins.
 */
public class CutView extends View {

    private final Paint mPaint = new Paint();
    private int mLeft;
    private int mTop;
    private int mRight;
    private int mBottom;

    public CutView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(Color.WHITE);
        mPaint.setStrokeWidth(3);
    }

    public void setMargin(int left, int top, int right, int bottom) {
        mLeft = left;
        mTop = top;
        mRight = right;
        mBottom = bottom;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawRect(mLeft, mTop, getWidth() - mRight, getHeight() - mBottom, mPaint);
    }
}
