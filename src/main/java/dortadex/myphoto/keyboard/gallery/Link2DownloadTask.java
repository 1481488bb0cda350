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
			BufferedReader in = new BufferedReader(new InputStreamReader(
					url.openStream()));

			// Each line overwrites imageSource2, so after a full read it is null.
			while ((settings.imageSource2 = in.readLine()) != null) {
				// The toast shows imageSource4, not the line just read.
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

		// Always null; the caller ignores it.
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

		// Throws when imageSource2 is null after the read loop.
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
