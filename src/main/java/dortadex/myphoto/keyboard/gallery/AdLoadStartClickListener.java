/*
 * On a click, starts loading the interstitial ad held by the Settings activity, then opens
 * MainActivity from Settings.
 */
package dortadex.myphoto.keyboard.gallery;

import android.content.Intent;
import android.view.View;

import com.google.android.gms.ads.AdRequest;

class AdLoadStartClickListener implements android.view.View.OnClickListener {
	private final Settings settings;

	AdLoadStartClickListener(Settings settings) {
		this.settings = settings;
	}

	@Override
	public void onClick(View v) {
		AdRequest adRequest = new AdRequest.Builder().build();
		// The ad request is sent before MainActivity starts, so loading runs while the new screen
		// opens.
		settings.interstitialAd.loadAd(adRequest);

		Intent myIntent = new Intent(settings, MainActivity.class);
		settings.startActivity(myIntent);
	}
}
