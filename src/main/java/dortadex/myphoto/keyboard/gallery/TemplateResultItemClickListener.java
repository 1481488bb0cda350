/*
 * Returns the tapped row's position to whoever started TemplateSelectDialog, as the POSITION extra
 * with RESULT_OK, then closes that activity.
 */
package dortadex.myphoto.keyboard.gallery;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class TemplateResultItemClickListener implements
		AdapterView.OnItemClickListener {
	private final TemplateSelectDialog dialog;

	TemplateResultItemClickListener(TemplateSelectDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onItemClick(AdapterView arg0, View arg1, int position, long arg3) {
		Intent i = new Intent();
		i.putExtra("POSITION", position);
		// setResult must come before finish, or the caller would not receive this position.
		dialog.setResult(Activity.RESULT_OK, i);
		dialog.finish();

	}
}
