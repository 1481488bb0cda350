/*
 * Sets AppsStyleSettings' static fromGallery flag and imagePickMode 1 and logs the mode before
 * flipping frame2's visibility.
 */
package dortadex.myphoto.keyboard.gallery;

import android.util.Log;
import android.view.View;

// Shows or hides the style settings panel.
class StyleToggleListener implements View.OnClickListener {
    final AppsStyleSettings settings;

    StyleToggleListener(AppsStyleSettings settings) {
        this.settings = settings;
    }

    @Override
    public void onClick(View v) {
        AppsStyleSettings.fromGallery = true;
        AppsStyleSettings.imagePickMode = 1;
        Log.d("i is", "" + AppsStyleSettings.imagePickMode);

        // Only INVISIBLE counts as hidden, so a GONE panel becomes INVISIBLE rather than visible.
        if (settings.frame2.getVisibility() == settings.frame2.INVISIBLE) {
            settings.frame2.setVisibility(settings.frame2.VISIBLE);
        } else {
            settings.frame2.setVisibility(settings.frame2.INVISIBLE);
        }
    }

}
