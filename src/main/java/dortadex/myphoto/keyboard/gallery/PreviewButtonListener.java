/*
 * Click handler for the main screen's "more" button: it requests an interstitial ad through
 * MainActivity, then tries to open Previewkeyboard.
 */
package dortadex.myphoto.keyboard.gallery;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.view.View;

import com.google.android.gms.ads.AdRequest;

class PreviewButtonListener implements View.OnClickListener {
    final MainActivity mainActivity;

    PreviewButtonListener(final MainActivity activity) {
        this.mainActivity = activity;
    }

    @Override
    public void onClick(View view) {
        mainActivity.interstitialAd.loadAd(new AdRequest.Builder().build());

        // ActivityNotFoundException is caught and ignored, so a click that cannot start the
        // preview simply does nothing.
        try {
            mainActivity.startActivity(new Intent(mainActivity, Previewkeyboard.class));
        } catch (ActivityNotFoundException anf) {
        }
    }
}
