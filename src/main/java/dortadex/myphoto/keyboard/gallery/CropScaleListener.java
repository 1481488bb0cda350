/*
 * Multiplies the crop activity's scaleFactor by each pinch step and clamps it to the range 0.1 to
 * 10, so 9 times 1.2 gives 10.
 */
package dortadex.myphoto.keyboard.gallery;

import android.view.ScaleGestureDetector;

class CropScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
    final CropActivity activity;

    CropScaleListener(CropActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        activity.scaleFactor *= detector.getScaleFactor();
        activity.scaleFactor = Math.max(0.1f, Math.min(activity.scaleFactor, 10.0f));

        return true;

    }
}
