/*
 * Adds each move gesture's focus delta to the crop activity's focusX and focusY, so those fields
 * build up the total drag offset.
 */
package dortadex.myphoto.keyboard.gallery;

import android.graphics.PointF;

import com.almeros.android.multitouch.MoveGestureDetector;

class CropDragListener extends MoveGestureDetector.SimpleOnMoveGestureListener {
    final CropActivity activity;

    CropDragListener(CropActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onMove(MoveGestureDetector detector) {
        PointF dr = detector.getFocusDelta();
        activity.focusX += dr.x;
        activity.focusY += dr.y;
        return true;
    }
}
