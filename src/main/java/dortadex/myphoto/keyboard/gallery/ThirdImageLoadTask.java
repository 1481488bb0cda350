/*
 * Loads an image from the URL in the first argument on a background thread while a progress
 * dialog, held in settings.progressDialog3, is shown. On the UI thread the bitmap is stored in
 * settings.exitBitmap3 and the dialog is dismissed.
 */
package dortadex.myphoto.keyboard.gallery;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import java.io.InputStream;
import java.net.URL;

class ThirdImageLoadTask extends AsyncTask<String, String, Bitmap> {
	private final Settings settings;

	ThirdImageLoadTask(Settings settings) {
		this.settings = settings;
	}

	// Before starting background thread Show Progress Bar Dialog
	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		// Made on the UI thread before the background step, so the later dismiss has a dialog to
		// close.
		settings.progressDialog3 = new ProgressDialog(settings);
		settings.progressDialog3.setMessage("Loading...");
		settings.progressDialog3.setIndeterminate(false);
		settings.progressDialog3.show();
	}

	// getting Bitmap
	protected Bitmap decodeBitmap(String... args) {
		// Ends up null when args is empty, the URL is malformed, the read fails or the data cannot
		// be decoded.
		Bitmap bitmap = null;

		try {
			URL aURL = new URL(args[0]);
			// The stream is closed even if decodeStream throws.
			try (InputStream stream = aURL.openStream()) {
				bitmap = BitmapFactory.decodeStream(stream);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return bitmap;

	}

	@Override
	protected Bitmap doInBackground(String... args) {
		return decodeBitmap(args);
	}

	// After completing background task Dismiss the progress dialog
	@Override
	protected void onPostExecute(Bitmap result) {
		onBitmapLoaded(result);
	}

	// After completing background task Dismiss the progress dialog
	protected void onBitmapLoaded(Bitmap b) {
		// Null from a failed load is stored as is.
		settings.exitBitmap3 = b;
		settings.progressDialog3.dismiss();
	}

}
