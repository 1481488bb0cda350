/*
 * Handles a tap on the keyboard list: shows the chosen name in a short toast, stores it as
 * selectedKeyboard, then closes the popup dialog.
 */
package dortadex.myphoto.keyboard.gallery;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

class KeyboardItemClickListener implements AdapterView.OnItemClickListener {
	private final SoftKeyboard keyboard;

	KeyboardItemClickListener(SoftKeyboard keyboard) {
		this.keyboard = keyboard;
	}

	@Override
	public void onItemClick(AdapterView arg0, View arg1, int position, long arg3) {

		Toast.makeText(keyboard.getApplicationContext(),
				keyboard.keyboardNames[position],
				Toast.LENGTH_SHORT).show();

		System.out.println("Item Clicked");
		// position indexes keyboardNames directly, so the list rows must follow that array's
		// order.
		keyboard.selectedKeyboard= keyboard.keyboardNames[position];
		keyboard.popupDialog.dismiss();

	}
}
