/*
 * When the dialog appears, finds the platform's title divider by its resource name and makes its
 * background transparent.
 */
package dortadex.myphoto.keyboard.gallery;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;

class DialogDividerHider implements DialogInterface.OnShowListener {
	private final Settings settings;
	private final AlertDialog dialog;

	DialogDividerHider(Settings settings, AlertDialog dialog) {
		this.settings = settings;
		this.dialog = dialog;
	}

	/**
	 * This runs after the dialog's views exist, which findViewById needs.
	 */
	@Override
	public void onShow(DialogInterface arg0) {
		int dividerId = settings.getResources().getIdentifier("titleDivider",
				"id", "android");
		View divider = dialog.findViewById(dividerId);
		// If no divider is found, the dialog is left as it is.
		if (divider != null) {
			divider.setBackgroundColor(Color.TRANSPARENT);
		}

	}
}
