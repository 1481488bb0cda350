// Small replacement of the android-gesture-detectors library (com.almeros.android.multitouch), which
// no registry serves, written from its callers: the rotation detector. Fed MotionEvents, it reports
// each turn of the line between the first two pointers to its listener.
package com.almeros.android.multitouch;

import android.content.Context;
import android.view.MotionEvent;

public class RotateGestureDetector {
    private final SimpleOnRotateGestureListener listener;
    private float angle = Float.NaN;
    private float delta;

    public RotateGestureDetector(Context context, SimpleOnRotateGestureListener listener) {
        this.listener = listener;
    }

    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (event.getPointerCount() < 2 || action == MotionEvent.ACTION_POINTER_UP
                || action == MotionEvent.ACTION_CANCEL) {
            angle = Float.NaN;
            return true;
        }
        float now = (float) Math.toDegrees(Math.atan2(event.getY(1) - event.getY(0),
                event.getX(1) - event.getX(0)));
        if (action == MotionEvent.ACTION_MOVE && !Float.isNaN(angle)) {
            delta = (angle - now + 540) % 360 - 180;
            listener.onRotate(this);
        }
        angle = now;
        return true;
    }

    /**
     * The change in degrees of the line between two pointers since the last event, counter-clockwise
     * on the screen as positive.
     */
    public float getRotationDegreesDelta() {
        return delta;
    }

    public abstract static class SimpleOnRotateGestureListener {
        public abstract boolean onRotate(RotateGestureDetector detector);
    }
}
