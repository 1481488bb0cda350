/*
 * A click listener whose onClick does nothing, so clicks on its view have no effect.
 */
package dortadex.myphoto.keyboard.gallery;

import android.view.View;

class EmptyClickListener implements android.view.View.OnClickListener {
	private final Settings settings;

	EmptyClickListener(Settings settings) {
		this.settings = settings;
	}

	@Override
	public void onClick(View v) {

	}

}
