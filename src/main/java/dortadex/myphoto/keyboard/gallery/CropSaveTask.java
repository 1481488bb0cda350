/*
 * Picks the merge by frameType: a value of 1 stops at the marker color, and any other value clears
 * past it; both screen-size branches make the same calls. The result goes to the handler as
 * message 3 before the file is written, and savedImagePath changes only after the file write and
 * the media-store insert both succeed.
 */
package dortadex.myphoto.keyboard.gallery;

import android.graphics.Bitmap;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;

// Merges the photo with its frame, crops it and saves it to external storage.
class CropSaveTask implements Runnable {
    final CropActivity activity;

    CropSaveTask(CropActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Bitmap c;
        if (activity.screenWidth == 320 && activity.screenHeight == 480) {
            if (activity.frameType == 1) {
                c = BitmapMerger.copyUntilMarker(
                        activity.photoView.getDrawingCache(true),
                        activity.frameView.getDrawingCache(true), activity.cropWidth, activity.cropHeight);
            } else {
                c = BitmapMerger.clipAfterMarker(
                        activity.photoView.getDrawingCache(true),
                        activity.frameView.getDrawingCache(true), activity.cropWidth, activity.cropHeight);
            }
        } else {
            if (activity.frameType == 1) {
                c = BitmapMerger.copyUntilMarker(
                        activity.photoView.getDrawingCache(true),
                        activity.frameView.getDrawingCache(true), activity.cropWidth, activity.cropHeight);
            } else {
                c = BitmapMerger.clipAfterMarker(
                        activity.photoView.getDrawingCache(true),
                        activity.frameView.getDrawingCache(true), activity.cropWidth, activity.cropHeight);
            }
        }
        activity.photoView.setDrawingCacheEnabled(false);
        activity.frameView.setDrawingCacheEnabled(false);
        // what 3 is the code CropResultHandler acts on; the two -1 arguments go unread there.
        activity.handler.obtainMessage(3, -1, -1, c).sendToTarget();
        try {
            File ff = new File(Environment.getExternalStorageDirectory()
                    + "/MyPhotoKeyboard/");
            // The result of mkdirs is not checked; if the folder is missing, the stream below
            // throws and the catch takes over.
            ff.mkdirs();

            // A millisecond timestamp as the name keeps saves distinct unless two fall in the same
            // millisecond.
            String fileName = Long.toString(System.currentTimeMillis()) + ".jpg";

            File file = new File(ff, fileName);

            try (FileOutputStream fOut = new FileOutputStream(file)) {
                // Quality 100 is the highest JPEG setting; try-with-resources closes the stream
                // even if compress throws.
                c.compress(Bitmap.CompressFormat.JPEG, 100, fOut);
                fOut.flush();
            }

            MediaStore.Images.Media.insertImage(
                    activity.getContentResolver(),
                    file.getAbsolutePath(), file.getName(), file.getName());
            CropActivity.savedImagePath = file.getAbsolutePath();

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
