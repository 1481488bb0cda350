/*
 * Handles the positive button of the cropped-image dialog: it stores the saved image path and a
 * "new" value of 11 in the "Score" preferences, closes the dialog, then opens Previewkeyboard and
 * finishes the crop activity reached through the handler's weak reference.
 */
package dortadex.myphoto.keyboard.gallery;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;

class ApplyThemeListener implements DialogInterface.OnClickListener {
    final CropResultHandler handler;

    ApplyThemeListener(CropResultHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        SharedPreferences pref = handler.activityRef.get()
                .getSharedPreferences("Score", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor1 = pref.edit();

        editor1.putInt("new", 11);
        editor1.putString("path", CropActivity.savedImagePath);

        // commit writes synchronously, so both values are stored before the preview activity is
        // started.
        editor1.commit();
        dialog.cancel();

        try {
            handler.activityRef.get().startActivity(
                    new Intent(handler.activityRef.get(), Previewkeyboard.class));
            handler.activityRef.get().finish();
        } catch (ActivityNotFoundException e) {
            // The preview screen is unavailable; stay on the crop screen.
        }

    }

}
