package dortadex.myphoto.keyboard.gallery;

import android.content.Context;

// Shows the interstitial ad as soon as it has loaded; the home screen has no exit state to wait for.
class MainInterstitialListener extends SilentAdListener {
    /**
     * Its interstitialAd is read when the ad loads, so the activity's current ad is the one shown.
     */
    final MainActivity mainActivity;

    MainInterstitialListener(MainActivity mainActivity, Context context) {
        super(context);
        this.mainActivity = mainActivity;
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        if (mainActivity.interstitialAd.isLoaded()) {
            mainActivity.interstitialAd.show();
        }
    }

}
