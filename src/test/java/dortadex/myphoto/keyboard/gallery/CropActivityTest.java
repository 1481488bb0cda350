/*
 * Drives CropActivity with native graphics. Before each test it picks a blue 600x800 PNG served
 * through a registered input stream. The helpers pick a frame through a real TemplateSelectDialog,
 * save and wait for the background thread to set savedImagePath, and send multi-touch events.
 * Tests cover the frame ring and type, the 320-pixel merged output inside the ring and the theme
 * stored after confirming, a result that arrives after the activity finished, both BitmapMerger
 * paths on a fully open frame, and gestures that move, turn and zoom the photo. Zoom is held
 * between 0.1 and 10.
 */
package dortadex.myphoto.keyboard.gallery;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Looper;
import android.view.InputDevice;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CropActivityTest {
    CropActivity crop;

    @Before
    public void pickBluePhoto() {
        // save() waits for this static to become non-null, so each test clears it first.
        CropActivity.savedImagePath = null;
        crop = Robolectric.buildActivity(CropActivity.class).setup().get();
        Bitmap photo = Bitmap.createBitmap(600, 800, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.BLUE);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        photo.compress(Bitmap.CompressFormat.PNG, 100, png);
        Uri uri = Uri.parse("content://media/external/images/media/7");
        // Makes openInputStream on this URI return the PNG, as the media store would.
        shadowOf(crop.getContentResolver()).registerInputStream(uri,
                new ByteArrayInputStream(png.toByteArray()));
        click("photo");
        Intent pick = shadowOf(crop).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(crop).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(uri));
    }

    void click(String text) {
        ArrayList<View> found = new ArrayList<>();
        // Finds views by their visible text and clicks the first match, so the label must be on
        // screen.
        crop.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
    }

    void pickFrame(int position) {
        click("frame");
        Intent intent = shadowOf(crop).getNextStartedActivityForResult().intent;
        TemplateSelectDialog dialog =
                Robolectric.buildActivity(TemplateSelectDialog.class, intent).setup().get();
        ListView list = dialog.findViewById(R.id.templateList);
        // Clicks the row at this position, which must be laid out as a child of the list.
        list.performItemClick(list.getChildAt(position), position, 0);
        assertTrue(dialog.isFinishing());
        // Feeds the dialog's own result code and intent back to CropActivity, as the system would.
        shadowOf(crop).receiveResult(intent, shadowOf(dialog).getResultCode(),
                shadowOf(dialog).getResultIntent());
    }

    Bitmap save() throws Exception {
        click("save");
        // Polls for up to 10 seconds (200 times 50 ms) for the save thread, then idles the main
        // looper so the result dialog it posts is shown.
        for (int i = 0; i < 200 && CropActivity.savedImagePath == null; i++) {
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Final Cropped Image",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
        return BitmapFactory.decodeStream(new FileInputStream(CropActivity.savedImagePath));
    }

    @Test
    public void pickingAFrameSetsItsRingAndType() {
        pickFrame(1);
        assertEquals(2, crop.frameType);
        Bitmap ring = ((BitmapDrawable) crop.frameView.getDrawable()).getBitmap();
        // The OR sets full alpha, so only the colour of the ring pixel at (50, 6) is compared.
        assertEquals(Color.rgb(234, 157, 33), ring.getPixel(50, 6) | 0xff000000);
        pickFrame(0);
        assertEquals(1, crop.frameType);
        ring = ((BitmapDrawable) crop.frameView.getDrawable()).getBitmap();
        assertEquals(Color.rgb(224, 158, 58), ring.getPixel(50, 6) | 0xff000000);
    }

    @Test
    public void savingWithEachFrameKeepsThePhotoInsideTheRingAndAppliesTheTheme() throws Exception {
        // Position 1 and then 0 cover frame type 2 and then type 1.
        for (int position = 1; position >= 0; position--) {
            pickFrame(position);
            CropActivity.savedImagePath = null;
            Bitmap out = save();
            // The output is as wide as cropWidth, the screen's smaller side: 320 here.
            assertEquals(320, out.getWidth());
            assertTrue(Color.blue(out.getPixel(160, 160)) > 240);
            assertTrue(Color.blue(out.getPixel(45, 160)) > 240);
            // The ring and all beyond it come out blank (black in the JPEG).
            assertTrue(Color.blue(out.getPixel(20, 160)) < 16);
            assertTrue(Color.blue(out.getPixel(2, 160)) < 16);
            assertTrue(Color.blue(out.getPixel(160, 2)) < 16);
            assertFalse(CropActivity.progressDialog.isShowing());
        }
        AlertDialog result = ShadowAlertDialog.getLatestAlertDialog();
        // Opening "Score" world-readable now throws, so confirming must store the theme without
        // doing that.
        ChoicesTest.targetNougat(crop);
        result.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        SharedPreferences score = crop.getSharedPreferences("Score", 0);
        // Confirming stores the crop as picture 11 with its saved path, then opens the preview.
        assertEquals(11, score.getInt("new", 0));
        assertEquals(CropActivity.savedImagePath, score.getString("path", null));
        assertEquals(Previewkeyboard.class.getName(),
                shadowOf(crop).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void resultArrivingAfterTheUserLeftShowsNoDialog() throws Exception {
        click("save");
        AlertDialog saving = ShadowAlertDialog.getLatestAlertDialog();
        crop.finish();
        for (int i = 0; i < 200 && CropActivity.savedImagePath == null; i++) {
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
        // Once the activity has finished, the late result shows nothing, so the "Saving..." dialog
        // stays the latest one.
        assertSame(saving, ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void frameOpenAtTheCentreColumnMergesTheWholePhoto() {
        // A new bitmap is fully transparent, so both merges must keep the photo's centre column
        // from row 0 to row height-1, for heights 40 and 60.
        for (int height : new int[] {40, 60}) {
            for (int type = 1; type <= 2; type++) {
                Bitmap photo = Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888);
                photo.eraseColor(Color.BLUE);
                Bitmap open = Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888);
                Bitmap out = type == 1 ? BitmapMerger.copyUntilMarker(photo, open, 40, height)
                        : BitmapMerger.clipAfterMarker(photo, open, 40, height);
                assertEquals(Color.BLUE, out.getPixel(20, 0));
                assertEquals(Color.BLUE, out.getPixel(20, height - 1));
            }
        }
    }

    /**
     * Takes x, y pairs, one pair per pointer, with ids 0 to n-1, and sends them as one touchscreen
     * event.
     */
    void touch(int action, float... xy) {
        int n = xy.length / 2;
        MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[n];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[n];
        for (int i = 0; i < n; i++) {
            props[i] = new MotionEvent.PointerProperties();
            props[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        crop.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, n, props, coords, 0, 0, 1, 1,
                0, 0, InputDevice.SOURCE_TOUCHSCREEN, 0));
    }

    // Where the point (x, y) of an image view's picture is on the screen.
    static float[] onScreen(ImageView view, float x, float y) {
        float[] point = {x, y};
        // Maps the picture point through the image matrix, then adds the view's offset in the
        // window.
        view.getImageMatrix().mapPoints(point);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return new float[] {point[0] + at[0], point[1] + at[1]};
    }

    @Test
    public void moveTurnAndPinchMoveThePhotoAndZoomStaysWithinLimits() {
        // Untouched, the photo's centre is the ring's centre.
        Drawable ring = crop.frameView.getDrawable();
        // Before any touch, the photo's centre (300, 400) sits on the ring's centre.
        assertArrayEquals(onScreen(crop.frameView, ring.getIntrinsicWidth() / 2f, ring.getIntrinsicHeight() / 2f),
                onScreen(crop.photoView, 300, 400), 1e-3f);
        touch(MotionEvent.ACTION_DOWN, 100, 200);
        touch(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT),
                100, 200, 320, 200);
        // Spreading the fingers from span 220 to 260 around the same focus (210, 200) gets scaling
        // started; the next move is measured from here.
        touch(MotionEvent.ACTION_MOVE, 80, 200, 340, 200);
        // Focus moves by (30, 40), the line turns a quarter counter-clockwise, the span doubles.
        touch(MotionEvent.ACTION_MOVE, 240, 500, 240, -20);
        // The focus started at (160, 235), half of the 320x470 screen.
        assertEquals(160 + 30, crop.focusX, 1e-3);
        assertEquals(235 + 40, crop.focusY, 1e-3);
        assertEquals(-90, crop.rotationDegrees, 1e-3);
        assertEquals(2, crop.scaleFactor, 1e-3);
        // Maps the photo's centre and the unit vector (1, 0). The centre lands on the focus (190,
        // 275); the vector becomes (0, -2), scaled by 2 and turned -90 degrees.
        float[] centre = {300, 400, 1, 0};
        crop.photoView.getImageMatrix().mapPoints(centre, 0, centre, 0, 1);
        crop.photoView.getImageMatrix().mapVectors(centre, 2, centre, 2, 1);
        assertEquals(190, centre[0], 1e-3);
        assertEquals(275, centre[1], 1e-3);
        assertEquals(0, centre[2], 1e-3);
        assertEquals(-2, centre[3], 1e-3);
        // The span jumps from 520 to 52000, a factor of 100, and the zoom stops at 10.
        touch(MotionEvent.ACTION_MOVE, 240, 26240, 240, -25760);
        assertEquals(10, crop.scaleFactor, 1e-3);
        // A span of 180 against 52000 drives the zoom down to its floor of 0.1. The focus and the
        // vertical line are unchanged, so position and angle stay.
        touch(MotionEvent.ACTION_MOVE, 240, 330, 240, 150);
        assertEquals(0.1f, crop.scaleFactor, 1e-6);
        assertEquals(190, crop.focusX, 1e-3);
        assertEquals(-90, crop.rotationDegrees, 1e-3);
    }
}
