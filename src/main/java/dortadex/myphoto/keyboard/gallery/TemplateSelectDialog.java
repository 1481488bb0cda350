package dortadex.myphoto.keyboard.gallery;

import android.app.Activity;

// Skeleton, to be written (issue 6).
public class TemplateSelectDialog extends Activity {
}
