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
 * Fetches link2.txt into imageSource2 and, if it names this app, loads app info and the fifth
 * image.
 */
class Link2DownloadTask extends AsyncTask<String, String, String> {
	private final Settings settings;

	Link2DownloadTask(Settings settings) {
		this.settings = settings;
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();

	}

	// Downloading link
	protected String downloadLink2(String... args) {

		try {
			URL url = new URL("http://links.example/link2.txt"); // get link
																	// of app
			// The stream is closed when the read ends or fails. Each line is kept in imageSource2,
			// which holds the last line read, and is shown on the UI thread.
			try (BufferedReader in = new BufferedReader(new InputStreamReader(
					url.openStream()))) {
				String line;
				while ((line = in.readLine()) != null) {
					settings.imageSource2 = line;
					publishProgress(line);
				}
			}
		} catch (MalformedURLException e) {
		} catch (IOException e) {
		} catch (Exception e) {
		}

		// Always null; the caller ignores it.
		return null;

	}

	// publishing progress
	@Override
	protected void onProgressUpdate(String... progress) {
		logProgress(progress);
		Toast.makeText(settings.getApplicationContext(), "msg msg: " + progress[0],
				Toast.LENGTH_LONG).show();
	}

	protected void logProgress(String... progress) {
		// progress holds the line just read.
		Log.d("ANDRO_ASYNC", progress[0]);
	}

	// When the link names this app, fetch its info and the fifth image
	protected void onLinkDownloaded(String info) {

		// imageSource2 keeps "h" when no line was read.
		if (settings.imageSource2.equals(settings.appPackage)) {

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
		return downloadLink2(args);
	}

	@Override
	protected void onPostExecute(String info) {
		onLinkDownloaded(info);
	}

}
