package dortadex.myphoto.keyboard.gallery;

import android.app.Activity;
import android.app.ProgressDialog;
import android.widget.ImageView;

// Skeleton, to be written (issue 6).
public class CropActivity extends Activity {
    static ProgressDialog progressDialog;
    static String savedImagePath;
    float focusX, focusY, scaleFactor = 1f, rotationDegrees;
    int screenWidth, screenHeight, frameType, cropWidth, cropHeight;
    ImageView photoView, frameView;
    CropResultHandler handler = new CropResultHandler(this);
}
