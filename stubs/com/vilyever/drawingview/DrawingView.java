package com.vilyever.drawingview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.vilyever.drawingview.brush.drawing.PenBrush;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the drawing library (not served by any registry): a view that draws a stroke for
 * each touch with the brush's colour and size. Eraser strokes clear what is under them, so what
 * lies behind the view shows. Strokes can be undone and redone; the delegate hears when that
 * changes.
 */
public class DrawingView extends View {

    public interface UndoRedoStateDelegate {
        void onUndoRedoStateChange(DrawingView view, boolean canUndo, boolean canRedo);
    }

    private final List<Paint> mPaints = new ArrayList<>();
    private final List<Path> mStrokes = new ArrayList<>();
    private final List<Paint> mUndonePaints = new ArrayList<>();
    private final List<Path> mUndoneStrokes = new ArrayList<>();
    private PenBrush mBrush = PenBrush.defaultBrush();
    private UndoRedoStateDelegate mDelegate;
    private Path mCurrent;

    public DrawingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }

    public void setBrush(PenBrush brush) {
        mBrush = brush;
    }

    public void setUndoRedoStateDelegate(UndoRedoStateDelegate delegate) {
        mDelegate = delegate;
        notifyState();
    }

    public boolean canUndo() {
        return !mStrokes.isEmpty();
    }

    public boolean canRedo() {
        return !mUndoneStrokes.isEmpty();
    }

    public void undo() {
        if (canUndo()) {
            mUndoneStrokes.add(mStrokes.remove(mStrokes.size() - 1));
            mUndonePaints.add(mPaints.remove(mPaints.size() - 1));
            invalidate();
            notifyState();
        }
    }

    public void redo() {
        if (canRedo()) {
            mStrokes.add(mUndoneStrokes.remove(mUndoneStrokes.size() - 1));
            mPaints.add(mUndonePaints.remove(mUndonePaints.size() - 1));
            invalidate();
            notifyState();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeCap(Paint.Cap.ROUND);
                paint.setStrokeJoin(Paint.Join.ROUND);
                paint.setStrokeWidth(mBrush.getSize());
                paint.setColor(mBrush.getColor());
                if (mBrush.isEraser()) {
                    paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
                }
                mCurrent = new Path();
                mCurrent.moveTo(event.getX(), event.getY());
                mCurrent.lineTo(event.getX() + 0.1f, event.getY());
                mStrokes.add(mCurrent);
                mPaints.add(paint);
                mUndoneStrokes.clear();
                mUndonePaints.clear();
                break;
            case MotionEvent.ACTION_MOVE:
                if (mCurrent != null) {
                    mCurrent.lineTo(event.getX(), event.getY());
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mCurrent = null;
                notifyState();
                break;
            default:
                return false;
        }
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int layer = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
        for (int i = 0; i < mStrokes.size(); i++) {
            canvas.drawPath(mStrokes.get(i), mPaints.get(i));
        }
        canvas.restoreToCount(layer);
    }

    private void notifyState() {
        if (mDelegate != null) {
            mDelegate.onUndoRedoStateChange(this, canUndo(), canRedo());
        }
    }
}
