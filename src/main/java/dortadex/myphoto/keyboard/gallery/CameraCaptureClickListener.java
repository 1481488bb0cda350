/*
 * Opens the system camera capture screen on click, with the result delivered back to the Settings
 * activity.
 */
package dortadex.myphoto.keyboard.gallery;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

class CameraCaptureClickListener implements View.OnClickListener {
	private final Settings settings;

	CameraCaptureClickListener(Settings settings) {
		this.settings = settings;
	}

	@Override
	public void onClick(View v) {

		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		// The result reaches Settings with request code 0.
		settings.startActivityForResult(intent, 0);

	}

}
