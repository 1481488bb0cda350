package dortadex.myphoto.keyboard.gallery;

import android.app.Dialog;
import android.inputmethodservice.InputMethodService;

// Skeleton, to be written (issue 5).
public class SoftKeyboard extends InputMethodService {
    String[] keyboardNames;
    String selectedKeyboard;
    Dialog popupDialog;

    public void pickSuggestion(int index) {
    }
}
