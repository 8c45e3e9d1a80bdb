package com.stark.imgedit.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the image edit library (not served by any registry): holds bitmap stickers, each
 * added at the centre a third of the view wide, and draws them; the user drags the top one under
 * the finger. With the help tool flag on, a frame is drawn round each sticker.
 */
public class StickerView extends View {

    /**
     * The stickers, bottom first: their bitmaps and where they are drawn.
     */
    public final List<Sticker> stickers = new ArrayList<>();
    private final Paint mBoxPaint = new Paint();
    private boolean mShowHelpTool = true;
    private Sticker mDragged;
    private float mLastX;
    private float mLastY;

    public static class Sticker {
        public final Bitmap bitmap;
        public final RectF rect;

        Sticker(Bitmap bitmap, RectF rect) {
            this.bitmap = bitmap;
            this.rect = rect;
        }
    }

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mBoxPaint.setStyle(Paint.Style.STROKE);
        mBoxPaint.setColor(Color.WHITE);
        mBoxPaint.setStrokeWidth(2);
    }

    /**
     * Adds a sticker at the centre.
     */
    public void addBitImage(Bitmap bitmap) {
        float width = getWidth() / 3f;
        float height = width * bitmap.getHeight() / bitmap.getWidth();
        float left = (getWidth() - width) / 2;
        float top = (getHeight() - height) / 2;
        stickers.add(new Sticker(bitmap, new RectF(left, top, left + width, top + height)));
        invalidate();
    }

    public void setShowHelpToolFlag(boolean show) {
        mShowHelpTool = show;
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDragged = null;
                for (Sticker sticker : stickers) {
                    if (sticker.rect.contains(event.getX(), event.getY())) {
                        mDragged = sticker;
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (mDragged != null) {
                    mDragged.rect.offset(event.getX() - mLastX, event.getY() - mLastY);
                    invalidate();
                }
                break;
            default:
                break;
        }
        mLastX = event.getX();
        mLastY = event.getY();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (Sticker sticker : stickers) {
            canvas.drawBitmap(sticker.bitmap, null, sticker.rect, null);
            if (mShowHelpTool) {
                canvas.drawRect(sticker.rect, mBoxPaint);
            }
        }
    }
}
