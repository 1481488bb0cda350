/*
 * Starts an interstitial ad request on AppsGallerySettings and opens MainActivity right away;
 * loadAd returns before the ad arrives, so the screen change does not wait for it.
 */
package dortadex.myphoto.keyboard.gallery;

import android.content.Intent;
import android.view.View;

import com.google.android.gms.ads.AdRequest;

// Loads an interstitial ad and opens the main screen.
class GalleryAdButtonListener implements View.OnClickListener {
    final AppsGallerySettings settings;

    GalleryAdButtonListener(AppsGallerySettings settings) {
        this.settings = settings;
    }

    @Override
    public void onClick(View v) {
        settings.interstitialAd.loadAd(new AdRequest.Builder().build());
        Intent i = new Intent(settings, MainActivity.class);
        settings.startActivity(i);
    }

}
