/*
 * Opens the system camera capture screen on click; the outcome returns to AppsColorSettings under
 * its CAMERA_ACTIVITY_RESULT request code.
 */
package dortadex.myphoto.keyboard.gallery;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

class AppsCameraCaptureClickListener implements View.OnClickListener {
	private final AppsColorSettings appsSettings;

	AppsCameraCaptureClickListener(AppsColorSettings appsSettings) {
		this.appsSettings = appsSettings;
	}

	@Override
	public void onClick(View v) {

		// No output URI extra is given, so the camera returns its image only in the result data.
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		appsSettings.startActivityForResult(intent, AppsColorSettings.CAMERA_ACTIVITY_RESULT);

	}

}
