package dortadex.myphoto.keyboard.gallery;

import android.graphics.PointF;

class CropDragListener extends com.a.a.a.d {
    final CropActivity activity;

    CropDragListener(CropActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean a(com.a.a.a.b detector) {
        PointF dr = detector.b();
        // Accumulates pan offset in pixels from each move delta.
        activity.focusX += dr.x;
        activity.focusY += dr.y;
        return true;
    }
}
