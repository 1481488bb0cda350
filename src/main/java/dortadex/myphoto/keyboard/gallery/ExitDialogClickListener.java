/*
 * On click, finishes the Settings activity and then dismisses the dialog.
 */
package dortadex.myphoto.keyboard.gallery;

import android.app.AlertDialog;
import android.view.View;

class ExitDialogClickListener implements View.OnClickListener {
	private final Settings settings;
	private final AlertDialog dialog;

	ExitDialogClickListener(Settings settings, AlertDialog dialog) {
		this.settings = settings;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		// finish only asks for the activity to close, so the dismiss after it still runs.
		settings.finish();
		dialog.dismiss();

	}

}
