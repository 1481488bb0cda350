// Small replacement of the android-gesture-detectors library (com.almeros.android.multitouch), which
// no registry serves, written from its callers: the move detector. Fed MotionEvents, it reports each
// move of the focus point (the average of the pointers down) to its listener.
package com.almeros.android.multitouch;

import android.content.Context;
import android.graphics.PointF;
import android.view.MotionEvent;

public class MoveGestureDetector {
    private final SimpleOnMoveGestureListener listener;
    private PointF focus;
    private final PointF delta = new PointF();

    public MoveGestureDetector(Context context, SimpleOnMoveGestureListener listener) {
        this.listener = listener;
    }

    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        // A lifted pointer no longer counts in the focus.
        int lifted = action == MotionEvent.ACTION_POINTER_UP ? event.getActionIndex() : -1;
        float x = 0, y = 0;
        int n = 0;
        for (int i = 0; i < event.getPointerCount(); i++) {
            if (i != lifted) {
                x += event.getX(i);
                y += event.getY(i);
                n++;
            }
        }
        PointF now = new PointF(x / n, y / n);
        if (action == MotionEvent.ACTION_MOVE && focus != null) {
            delta.set(now.x - focus.x, now.y - focus.y);
            listener.onMove(this);
        }
        focus = action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL ? null : now;
        return true;
    }

    /** The focus point's movement since the last event. */
    public PointF getFocusDelta() {
        return delta;
    }

    public abstract static class SimpleOnMoveGestureListener {
        public abstract boolean onMove(MoveGestureDetector detector);
    }
}
