/*
 * Click handler for the main screen's gallery settings button: it requests an interstitial ad,
 * then opens AppsGallerySettings from the MainActivity it holds.
 */
package dortadex.myphoto.keyboard.gallery;

import android.content.Intent;
import android.view.View;

import com.google.android.gms.ads.AdRequest;

class GallerySettingsListener implements View.OnClickListener {
    final MainActivity mainActivity;

    GallerySettingsListener(final MainActivity activity) {
        this.mainActivity = activity;
    }

    @Override
    public void onClick(View view) {
        // This relies on MainActivity.onCreate having built interstitialAd, because that field
        // starts out null.
        mainActivity.interstitialAd.loadAd(new AdRequest.Builder().build());

        mainActivity.startActivity(new Intent(mainActivity, AppsGallerySettings.class));
    }
}
