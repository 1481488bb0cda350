package dortadex.myphoto.keyboard.gallery;

import android.content.Context;

// Shows the interstitial ad as soon as it has loaded, while exitState is 0.
class ColorInterstitialListener extends SilentAdListener {
    /**
     * Read each time an ad loads, so the screen's exitState at that moment decides whether the ad
     * shows.
     */
    final AppsColorSettings settings;

    ColorInterstitialListener(AppsColorSettings settings, Context context) {
        super(context);
        this.settings = settings;
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        // When exitState is anything but 0, the loaded ad is kept and not shown.
        if (settings.interstitialAd.isLoaded() && settings.exitState == 0) {
            settings.interstitialAd.show();
        }
    }

}
