/*
 * On click, opens a store listing picked from the downloaded imageSource2 value, then dismisses
 * the dialog.
 */
package dortadex.myphoto.keyboard.gallery;

import android.app.AlertDialog;
import android.view.View;

class ComputerThemeDialogClickListener implements
		android.view.View.OnClickListener {
	private final Settings settings;
	private final AlertDialog dialog;

	ComputerThemeDialogClickListener(Settings settings, AlertDialog dialog) {
		this.settings = settings;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {

		// Any exception, including a null imageSource2, is swallowed, so the dismiss below still
		// runs.
		try {
			// A value longer than 6 characters is taken as a package name, and this app's own
			// package is swapped for imageSource5; a 6-character value uses the fixed fallback.
			if (settings.imageSource2.length() > 6) {
				if (settings.imageSource2.equals(settings.appPackage)) {
					settings.openStoreListing(settings.imageSource5);
				} else {
					settings.openStoreListing(settings.imageSource2);
				}
			} else {
				settings.openStoreListing("examplestudio.mycomputerthemefilemanager");
			}
		} catch (Exception e) {

		}
		dialog.dismiss();

	}

}
