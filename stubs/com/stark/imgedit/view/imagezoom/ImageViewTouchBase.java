package com.stark.imgedit.view.imagezoom;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Stand-in for the image edit library (not served by any registry): an image view that places its
 * picture with its own matrix, centred and scaled by the display type, times the user's zoom.
 */
public class ImageViewTouchBase extends AppCompatImageView {

    /**
     * Display types: NONE keeps the picture's size, FIT_TO_SCREEN fits it into the view,
     * FIT_IF_BIGGER fits it only when it is larger than the view.
     */
    public enum DisplayType {
        NONE, FIT_TO_SCREEN, FIT_IF_BIGGER
    }

    private DisplayType mDisplayType = DisplayType.FIT_IF_BIGGER;
    protected final Matrix mSuppMatrix = new Matrix();

    public ImageViewTouchBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
    }

    public void setDisplayType(DisplayType type) {
        mDisplayType = type;
        mSuppMatrix.reset();
        updateMatrix();
    }

    /**
     * @return the matrix from the picture's pixels to the view
     */
    public Matrix getImageViewMatrix() {
        return new Matrix(getImageMatrix());
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        updateMatrix();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        updateMatrix();
    }

    protected void updateMatrix() {
        Drawable d = getDrawable();
        int vw = getWidth() - getPaddingLeft() - getPaddingRight();
        int vh = getHeight() - getPaddingTop() - getPaddingBottom();
        if (d == null || d.getIntrinsicWidth() <= 0 || d.getIntrinsicHeight() <= 0 || vw <= 0 || vh <= 0) {
            return;
        }
        float dw = d.getIntrinsicWidth();
        float dh = d.getIntrinsicHeight();
        float fit = Math.min(vw / dw, vh / dh);
        float scale = mDisplayType == DisplayType.NONE ? 1 : mDisplayType == DisplayType.FIT_TO_SCREEN ? fit : Math.min(1, fit);
        Matrix m = new Matrix();
        m.setScale(scale, scale);
        m.postTranslate(getPaddingLeft() + (vw - dw * scale) / 2, getPaddingTop() + (vh - dh * scale) / 2);
        m.postConcat(mSuppMatrix);
        setImageMatrix(m);
    }
}
