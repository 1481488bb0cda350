/*
 * Opens the system camera with request code 0, and the result returns to AppsStyleSettings'
 * onActivityResult under that code.
 */
package dortadex.myphoto.keyboard.gallery;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

// Launches the camera to take a photo.
class StyleCameraListener implements View.OnClickListener {
    final AppsStyleSettings settings;

    StyleCameraListener(AppsStyleSettings settings) {
        this.settings = settings;
    }

    @Override
    public void onClick(View v) {
        Intent intentCamera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        settings.startActivityForResult(intentCamera, 0);
    }

}
