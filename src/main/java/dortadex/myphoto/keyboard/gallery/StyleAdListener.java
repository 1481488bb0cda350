package dortadex.myphoto.keyboard.gallery;

import android.content.Context;

// Shows the interstitial ad as soon as it has loaded, while exit is 0.
class StyleAdListener extends SilentAdListener {
    final AppsStyleSettings settings;

    StyleAdListener(AppsStyleSettings settings, Context context) {
        super(context);
        this.settings = settings;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        // Failure goes only to the parent listener; no retry is made here.
        super.onAdFailedToLoad(errorCode);
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        // When exit is anything but 0, the loaded ad is kept and not shown.
        if (settings.interstitial.isLoaded() && settings.exit == 0) {
            settings.interstitial.show();
        }
    }

}
