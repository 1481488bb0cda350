/*
 * On a click, starts loading the interstitial ad held by AppsColorSettings, then opens
 * MainActivity from that activity.
 */
package dortadex.myphoto.keyboard.gallery;

import android.content.Intent;
import android.view.View;

import com.google.android.gms.ads.AdRequest;

class AppsAdLoadClickListener implements android.view.View.OnClickListener {
	private final AppsColorSettings appsSettings;

	AppsAdLoadClickListener(AppsColorSettings appsSettings) {
		this.appsSettings = appsSettings;
	}

	@Override
	public void onClick(View v) {
		AdRequest adRequest = new AdRequest.Builder().build();
		// The load is begun first, so the ad can fetch in the background while MainActivity is
		// shown.
		appsSettings.interstitialAd.loadAd(adRequest);

		Intent myIntent = new Intent(appsSettings, MainActivity.class);
		appsSettings.startActivity(myIntent);
	}
}
