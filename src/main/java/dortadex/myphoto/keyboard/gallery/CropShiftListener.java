/*
 * Builds up the rotate gesture in the activity's rotationDegrees with the sign flipped: each
 * reported delta is subtracted.
 */
package dortadex.myphoto.keyboard.gallery;

import com.almeros.android.multitouch.RotateGestureDetector;

class CropShiftListener extends RotateGestureDetector.SimpleOnRotateGestureListener {
    final CropActivity activity;

    CropShiftListener(CropActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onRotate(RotateGestureDetector detector) {
        activity.rotationDegrees -= detector.getRotationDegreesDelta();
        return true;
    }
}
