/*
 * Dismisses the AlertDialog given to the constructor when the view is clicked, with no other
 * effect.
 */
package dortadex.myphoto.keyboard.gallery;

import android.app.AlertDialog;
import android.view.View;

class DismissClickListener implements android.view.View.OnClickListener {
	private final Settings settings;
	private final AlertDialog dialog;

	DismissClickListener(Settings settings, AlertDialog dialog) {
		this.settings = settings;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {

		dialog.dismiss();
	}
}
