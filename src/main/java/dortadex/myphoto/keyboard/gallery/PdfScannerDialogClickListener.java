/*
 * On click, opens a store listing picked from the downloaded imageSource3 value, then dismisses
 * the dialog.
 */
package dortadex.myphoto.keyboard.gallery;

import android.app.AlertDialog;
import android.view.View;

class PdfScannerDialogClickListener implements
		android.view.View.OnClickListener {
	private final Settings settings;
	private final AlertDialog dialog;

	PdfScannerDialogClickListener(Settings settings, AlertDialog dialog) {
		this.settings = settings;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {

		// Any exception, including a null imageSource3, is caught, so the dismiss below still
		// runs.
		try {
			// Values longer than 6 characters name the package, with this app's own package
			// swapped for imageSource5; shorter values fall back to the fixed package name.
			if (settings.imageSource3.length() > 6) {
				if (settings.imageSource3.equals(settings.appPackage)) {
					settings.openStoreListing(settings.imageSource5);
				} else {
					settings.openStoreListing(settings.imageSource3);
				}
			} else {
				settings.openStoreListing("examplestudio.mypdfscanner");
			}
		} catch (Exception e) {

		}
		dialog.dismiss();

	}

}
