/*
 * Starts an interstitial load on AppsStyleSettings and opens MainActivity at once; StyleAdListener
 * shows the ad when it loads, provided exit is still 0.
 */
package dortadex.myphoto.keyboard.gallery;

import android.content.Intent;
import android.view.View;

import com.google.android.gms.ads.AdRequest;

// Loads an interstitial ad and opens the main screen.
class StyleAdButtonListener implements View.OnClickListener {
    final AppsStyleSettings settings;

    StyleAdButtonListener(AppsStyleSettings settings) {
        this.settings = settings;
    }

    @Override
    public void onClick(View v) {
        settings.interstitial.loadAd(new AdRequest.Builder().build());
        Intent i = new Intent(settings, MainActivity.class);
        settings.startActivity(i);
    }

}
