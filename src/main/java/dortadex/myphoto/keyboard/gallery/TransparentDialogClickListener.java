/*
 * On click, opens a store listing picked from the downloaded imageSource1 value, then dismisses
 * the dialog.
 */
package dortadex.myphoto.keyboard.gallery;

import android.app.AlertDialog;
import android.view.View;

class TransparentDialogClickListener implements
		android.view.View.OnClickListener {
	private final Settings settings;
	private final AlertDialog dialog;

	TransparentDialogClickListener(Settings settings, AlertDialog dialog) {
		this.settings = settings;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {

		// Exceptions, including a null imageSource1, are swallowed, so the dismiss below still
		// runs.
		try {
			// A value longer than 6 characters names the package, except that this app's own
			// package is replaced by imageSource5; a 6-character value opens the fixed fallback.
			if (settings.imageSource1.length() > 6) {
				if (settings.imageSource1.equals(settings.appPackage)) {
					settings.openStoreListing(settings.imageSource5);
				} else {
					settings.openStoreListing(settings.imageSource1);
				}
			} else {
				settings.openStoreListing("examplestudio.Transparent");
			}
		} catch (Exception e) {

		}
		dialog.dismiss();

	}

}
