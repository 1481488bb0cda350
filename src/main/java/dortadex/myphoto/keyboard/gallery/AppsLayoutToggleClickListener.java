/*
 * Marks the apps settings as changed, sets the shared picker mode to wallpaper, and flips frame2
 * between visible and invisible on every click.
 */
package dortadex.myphoto.keyboard.gallery;

import android.util.Log;
import android.view.View;

class AppsLayoutToggleClickListener implements
		android.view.View.OnClickListener {
	private final AppsColorSettings appsSettings;

	AppsLayoutToggleClickListener(AppsColorSettings appsSettings) {
		this.appsSettings = appsSettings;
	}

	@Override
	public void onClick(View v) {

		// Both fields are static, so the new mode is seen by every AppsColorSettings instance.
		AppsColorSettings.settingsChanged = true;
		AppsColorSettings.pickerMode = AppsColorSettings.APPS_PICKER_MODE_WALLPAPER;
		Log.d("i is", "" + AppsColorSettings.pickerMode);

		// Only INVISIBLE counts as hidden; a frame in GONE state is set INVISIBLE here, not shown.
		if (appsSettings.frame2.getVisibility() == View.INVISIBLE) {
			appsSettings.frame2.setVisibility(View.VISIBLE);
		} else {
			appsSettings.frame2.setVisibility(View.INVISIBLE);
		}

	}
}
