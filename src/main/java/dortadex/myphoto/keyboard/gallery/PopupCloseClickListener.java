/*
 * Closes the keyboard's popup dialog on click if it is showing; otherwise nothing happens.
 */
package dortadex.myphoto.keyboard.gallery;

import android.util.Log;
import android.view.View;

class PopupCloseClickListener implements View.OnClickListener {
	private final SoftKeyboard keyboard;

	PopupCloseClickListener(SoftKeyboard keyboard) {
		this.keyboard = keyboard;
	}

	@Override
	public void onClick(View v) {

		// The isShowing check skips dismissing a popup that is already closed.
		if (keyboard.popupDialog.isShowing()) {
			keyboard.popupDialog.dismiss();
			Log.d("sssssssssssssssssss", "close");
		}

	}
}
