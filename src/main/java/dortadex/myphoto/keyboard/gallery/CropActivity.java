/*
 * Lets the user pick a photo from the media store (request 1) and a frame from
 * TemplateSelectDialog (request 2), then places the photo using three fields: focusX/focusY,
 * scaleFactor and rotationDegrees. The gesture listeners built in onCreate are each handed this
 * activity. Every touch goes through all three detectors, and placePhoto then rebuilds the photo's
 * image matrix from those fields. Saving shows a progress dialog, turns on both views' drawing
 * caches and runs CropSaveTask on a new thread. progressDialog and savedImagePath are static, so
 * every instance shares them.
 */
package dortadex.myphoto.keyboard.gallery;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.ImageView;

import com.almeros.android.multitouch.MoveGestureDetector;
import com.almeros.android.multitouch.RotateGestureDetector;

import java.io.FileNotFoundException;

/**
 * Fits a picked photo into a frame: the photo moves, turns and zooms under the fingers, and save
 * merges it with the frame through CropSaveTask.
 */
public class CropActivity extends Activity {
    static ProgressDialog progressDialog;
    static String savedImagePath;
    /**
     * The screen point the photo's centre sits on. A scale of 1 and 0 degrees show the photo at
     * its own size and upright.
     */
    float focusX, focusY, scaleFactor = 1f, rotationDegrees;
    // The layout shows frame 1 until another is picked.
    int screenWidth, screenHeight, frameType = 1, cropWidth, cropHeight;
    ImageView photoView, frameView;
    CropResultHandler handler = new CropResultHandler(this);
    private MoveGestureDetector moveDetector;
    private RotateGestureDetector rotateDetector;
    private ScaleGestureDetector scaleDetector;
    /**
     * Reused for each placement. setTranslate in placePhoto resets it first, so earlier gestures
     * never pile up in it.
     */
    private final Matrix matrix = new Matrix();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.crop);
        photoView = findViewById(R.id.photoView);
        frameView = findViewById(R.id.frameView);
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
        // The frame's ring fits the smaller side, so a square of it holds all BitmapMerger copies.
        cropWidth = cropHeight = Math.min(screenWidth, screenHeight);
        // Starts at the screen centre; for example, a 320x470 screen gives (160, 235).
        focusX = screenWidth / 2f;
        focusY = screenHeight / 2f;
        moveDetector = new MoveGestureDetector(this, new CropDragListener(this));
        rotateDetector = new RotateGestureDetector(this, new CropShiftListener(this));
        scaleDetector = new ScaleGestureDetector(this, new CropScaleListener(this));
    }

    public void photo(View v) {
        startActivityForResult(new Intent(Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 1);
    }

    public void frame(View v) {
        startActivityForResult(new Intent(this, TemplateSelectDialog.class), 2);
    }

    public void save(View v) {
        progressDialog = ProgressDialog.show(this, "", "Saving...");
        // Both caches are switched on here, on the UI thread, before the save thread starts.
        photoView.setDrawingCacheEnabled(true);
        frameView.setDrawingCacheEnabled(true);
        new Thread(new CropSaveTask(this)).start();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick leaves the photo and the frame as they were.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == 1) {
            try {
                // If the stream cannot be decoded, the view gets a null bitmap, and placePhoto
                // then skips it because the drawable is null.
                photoView.setImageBitmap(BitmapFactory.decodeStream(
                        getContentResolver().openInputStream(data.getData())));
                placePhoto();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        } else {
            // A missing extra falls back to position 0, the first frame.
            int position = data.getIntExtra("POSITION", 0);
            frameView.setImageResource(TemplateSelectDialog.frames[position]);
            // Frame type 1 merges with copyUntilMarker, the others with clipAfterMarker.
            frameType = position + 1;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every event reaches all three detectors, so one two-finger gesture can move, turn and
        // zoom at once. The event is always consumed.
        moveDetector.onTouchEvent(event);
        rotateDetector.onTouchEvent(event);
        scaleDetector.onTouchEvent(event);
        placePhoto();
        return true;
    }

    // Centres the photo on the focus point, zoomed and turned about it.
    private void placePhoto() {
        Drawable photo = photoView.getDrawable();
        if (photo != null) {
            // For example, a 600x800 photo with focus (160, 235) is shifted by (-140, -165), which
            // puts its centre (300, 400) on the focus.
            matrix.setTranslate(focusX - photo.getIntrinsicWidth() / 2f,
                    focusY - photo.getIntrinsicHeight() / 2f);
            // Scaling and then turning about the focus leave that centre where it is, so only the
            // size and the angle change.
            matrix.postScale(scaleFactor, scaleFactor, focusX, focusY);
            matrix.postRotate(rotationDegrees, focusX, focusY);
            photoView.setImageMatrix(matrix);
        }
    }
}
