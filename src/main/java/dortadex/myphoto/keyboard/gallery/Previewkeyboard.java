package dortadex.myphoto.keyboard.gallery;

import android.app.Activity;
import android.os.Bundle;
import android.widget.EditText;

/**
 * Lets the user try the keyboard: it types into previewText, and the button toasts the text and
 * closes this screen.
 */
public class Previewkeyboard extends Activity {
    EditText previewText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.preview);
        previewText = findViewById(R.id.previewText);
        // The listener holds this activity, so it can read previewText and finish the screen.
        findViewById(R.id.previewButton).setOnClickListener(new PreviewClickListener(this));
    }
}
