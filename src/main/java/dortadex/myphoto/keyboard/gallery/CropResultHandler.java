/*
 * Receives the merged image from CropSaveTask as a message with what 3 and the bitmap in obj,
 * dismisses the shared progress dialog and shows the image in a dialog whose button passes control
 * to ApplyThemeListener. The activity is held weakly, so a pending message does not keep it alive.
 */
package dortadex.myphoto.keyboard.gallery;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

class CropResultHandler extends Handler {
    WeakReference<CropActivity> activityRef;

    CropResultHandler(CropActivity activity) {
        activityRef = new WeakReference<CropActivity>(activity);
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Once the user has left, the result is dropped: the reference may be cleared, and a
        // finishing activity can show no dialog.
        CropActivity activity = activityRef.get();
        if (activity == null || activity.isFinishing()) return;
        // Only code 3 is acted on; any other message is ignored.
        switch (msg.what) {
        case 3:
            CropActivity.progressDialog.dismiss();
            final Bitmap c = (Bitmap) msg.obj;

            AlertDialog.Builder builder = new AlertDialog.Builder(activity);

            builder.setTitle("Final Cropped Image");

            // The bitmap appears only as the dialog icon.
            final Drawable d = new BitmapDrawable(activity.getResources(), c);

            builder.setIcon(d);

            builder.setPositiveButton("Apply for Keyboard Theme",
                    new ApplyThemeListener(this));

            builder.create().show();
            break;
        default:
            break;
        }
    }
}
