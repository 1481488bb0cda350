package dortadex.myphoto.keyboard.gallery;

import android.content.Context;

// Shows the interstitial ad as soon as it has loaded, while exitDialogState is 0.
class SettingsInterstitialListener extends SilentAdListener {
    /**
     * Read each time an ad loads, so the screen's exitDialogState at that moment decides whether
     * the ad shows.
     */
    final Settings settings;

    SettingsInterstitialListener(Settings settings, Context context) {
        super(context);
        this.settings = settings;
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        // When exitDialogState is anything but 0, the loaded ad is kept and not shown.
        if (settings.interstitialAd.isLoaded() && settings.exitDialogState == 0) {
            settings.interstitialAd.show();
        }
    }

}
