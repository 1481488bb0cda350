package dortadex.myphoto.keyboard.gallery;

import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * Fetches link4.txt into imageSource4 and, if it names this app, loads app info and the fifth
 * image.
 */
class Link4DownloadTask extends AsyncTask<String, String, String> {
	private final Settings settings;

	Link4DownloadTask(Settings settings) {
		this.settings = settings;
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();

	}

	// Downloading link
	protected String downloadLink4(String... args) {

		try {
			URL url = new URL("http://links.example/link4.txt"); // get link
																	// of app
			BufferedReader in = new BufferedReader(new InputStreamReader(
					url.openStream()));

			// Each line overwrites imageSource4, leaving it null after a full read.
			while ((settings.imageSource4 = in.readLine()) != null) {

				// Toast runs on the background thread.
				Toast.makeText(
						settings.getApplicationContext(),
						"msg msg: " + settings.imageSource4, Toast.LENGTH_LONG)
						.show();

			}

			in.close();
		} catch (MalformedURLException e) {
		} catch (IOException e) {
		} catch (Exception e) {
		}

		// Always null; onPostExecute ignores it.
		return null;

	}

	// publishing progress
	@Override
	protected void onProgressUpdate(String... progress) {
		logProgress(progress);

	}

	protected void logProgress(String... progress) {
		// Throws on an empty array; publishProgress is never called.
		Log.d("ANDRO_ASYNC", progress[0]);
	}

	// When the link names this app, fetch its info and the fifth image
	protected void onLinkDownloaded(String info) {

		// Throws when imageSource4 is null after the loop.
		if (settings.imageSource4.equals(settings.appPackage)) {

			try {
				settings.fetchAppInfo();
			} catch (Exception e) {

			}
			try {
				// Runs only when the link names this app.
				new FifthImageLoadTask(settings)
						.execute(settings.imageUrl5);
			} catch (Exception e) {

			}

		}

	}

	@Override
	protected String doInBackground(String... args) {
		return downloadLink4(args);
	}

	@Override
	protected void onPostExecute(String info) {
		onLinkDownloaded(info);
	}

}
