/*
 * On click, finishes the Settings activity, then dismisses the dialog.
 */
package dortadex.myphoto.keyboard.gallery;

import android.app.AlertDialog;
import android.view.View;

class FinishDialogClickListener implements android.view.View.OnClickListener {
	private final Settings settings;
	private final AlertDialog dialog;

	FinishDialogClickListener(Settings settings, AlertDialog dialog) {
		this.settings = settings;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		// finish only schedules the close, so dialog.dismiss after it still runs.
		settings.finish();
		dialog.dismiss();

	}

}
