/*
 * On click, opens a store listing picked from the downloaded imageSource4 value, then dismisses
 * the dialog.
 */
package dortadex.myphoto.keyboard.gallery;

import android.app.AlertDialog;
import android.view.View;

class LingamDialogClickListener implements android.view.View.OnClickListener {
	private final Settings settings;
	private final AlertDialog dialog;

	LingamDialogClickListener(Settings settings, AlertDialog dialog) {
		this.settings = settings;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {

		// Exceptions, including a null imageSource4, are swallowed, so the dismiss below still
		// runs.
		try {
			// Over 6 characters counts as a package name, and this app's own package is replaced
			// by imageSource5; anything of 6 characters or fewer opens the fixed fallback.
			if (settings.imageSource4.length() > 6) {
				if (settings.imageSource4.equals(settings.appPackage)) {
					settings.openStoreListing(settings.imageSource5);
				} else {
					settings.openStoreListing(settings.imageSource4);
				}
			} else {
				settings.openStoreListing("sampleapps.shiva3d.lingam");
			}
		} catch (Exception e) {

		}
		dialog.dismiss();

	}

}
