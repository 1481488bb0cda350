package dortadex.myphoto.keyboard.gallery;

class CropShiftListener extends com.a.a.a.g {
    final CropActivity activity;

    CropShiftListener(CropActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean a(com.a.a.a.e detector) {
        // Subtracted, so the stored rotation runs opposite in sign to the detector's value.
        activity.rotationDegrees -= detector.b();
        return true;
    }
}
