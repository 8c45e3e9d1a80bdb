package com.vilyever.drawingview.brush.drawing;

import android.graphics.Color;

/**
 * Stand-in for the drawing library (not served by any registry): the pen that DrawingView draws
 * new strokes with, its colour, size in pixels and eraser flag.
 */
public class PenBrush {

    private int mColor = Color.BLACK;
    private float mSize = 10;
    private boolean mIsEraser;

    public static PenBrush defaultBrush() {
        return new PenBrush();
    }

    public int getColor() {
        return mColor;
    }

    public void setColor(int color) {
        mColor = color;
    }

    public float getSize() {
        return mSize;
    }

    public void setSize(float size) {
        mSize = size;
    }

    public boolean isEraser() {
        return mIsEraser;
    }

    public void setIsEraser(boolean isEraser) {
        mIsEraser = isEraser;
    }
}
