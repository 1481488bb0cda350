package dortadex.myphoto.keyboard.gallery;

import android.content.Context;

// Shows the interstitial ad as soon as it has loaded, while exitCode is 0.
class GalleryInterstitialListener extends SilentAdListener {
    /**
     * Read each time an ad loads, so the screen's exitCode at that moment decides whether the ad
     * shows.
     */
    final AppsGallerySettings settings;

    GalleryInterstitialListener(AppsGallerySettings settings, Context context) {
        super(context);
        this.settings = settings;
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        // When exitCode is anything but 0, the loaded ad is kept and not shown.
        if (settings.interstitialAd.isLoaded() && settings.exitCode == 0) {
            settings.interstitialAd.show();
        }
    }

}
