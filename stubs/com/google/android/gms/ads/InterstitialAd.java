// Stand-in for Google Mobile Ads' InterstitialAd: loadAd reports a loaded ad to the listener; show displays
// nothing and uses the ad up, as a shown interstitial is.
package com.google.android.gms.ads;

import android.content.Context;

public final class InterstitialAd {
    private AdListener adListener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
        loaded = true;
        if (adListener != null) {
            adListener.onAdLoaded();
        }
    }

    public boolean isLoaded() {
        return loaded;
    }

    /**
     * Unlike the real ad, no onAdOpened or onAdClosed is called here.
     */
    public void show() {
        loaded = false;
    }
}
