/*
 * Click handler for the preview screen: it shows the text now in Previewkeyboard's previewText as
 * a long toast, then finishes that screen.
 */
package dortadex.myphoto.keyboard.gallery;

import android.view.View;
import android.widget.Toast;

class PreviewClickListener implements View.OnClickListener {
    final Previewkeyboard previewKeyboard;

    PreviewClickListener(final Previewkeyboard previewKeyboard) {
        this.previewKeyboard = previewKeyboard;
    }

    @Override
    public void onClick(View v) {
        String s = previewKeyboard.previewText.getText().toString();

        // An empty field still produces a toast, with no text, and the screen still closes.
        Toast.makeText(previewKeyboard.getBaseContext(), s, Toast.LENGTH_LONG).show();
        previewKeyboard.finish();
    }
}
