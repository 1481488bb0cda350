/*
 * Sets the static keyboardSelected flag, puts Settings into picker mode 1, and toggles
 * frameLayout2 between visible and invisible on each click.
 */
package dortadex.myphoto.keyboard.gallery;

import android.util.Log;
import android.view.View;

class SettingsLayoutToggleClickListener implements
		android.view.View.OnClickListener {
	private final Settings settings;

	SettingsLayoutToggleClickListener(Settings settings) {
		this.settings = settings;
	}

	@Override
	public void onClick(View v) {

		// Static fields, so the values are shared by all Settings instances.
		Settings.keyboardSelected = true;
		Settings.pickerMode = 1;
		Log.d("i is", "" + Settings.pickerMode);

		// A GONE frame is treated as shown and becomes INVISIBLE.
		if (settings.frameLayout2.getVisibility() == View.INVISIBLE) {
			settings.frameLayout2.setVisibility(View.VISIBLE);
		} else {
			settings.frameLayout2.setVisibility(View.INVISIBLE);
		}

	}
}
