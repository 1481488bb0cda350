package dortadex.myphoto.keyboard.gallery;

import android.app.Dialog;
import android.content.DialogInterface;
import android.inputmethodservice.InputMethodService;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.Arrays;
import java.util.Collections;

/**
 * The photo keyboard's input method. Its input view is a LatinKeyboardView showing the letters or
 * the symbols layout on the "Score" picture; its candidates view lists the word being typed.
 */
public class SoftKeyboard extends InputMethodService
		implements KeyboardView.OnKeyboardActionListener, DialogInterface.OnDismissListener {
	/**
	 * The code LatinKeyboardView sends for a long press on the cancel key.
	 */
	static final int KEYCODE_KEYBOARD_LIST = -100;

	/**
	 * Names of the layouts, in the order of keyboards. The popup lists them.
	 */
	String[] keyboardNames;
	/**
	 * The name of the layout the keyboard shows when the popup closes: the current one when the
	 * popup opens, or the one tapped in its list.
	 */
	String selectedKeyboard;
	/**
	 * Built on the first long press and then reused; its window token is renewed on each show.
	 */
	Dialog popupDialog;
	LatinKeyboardView inputView;
	/**
	 * Null until the framework asks for the strip; updateCandidates does nothing until then.
	 */
	CandidateView candidateView;
	/**
	 * The letters at 0 and the symbols at 1.
	 */
	ActionKeyboard[] keyboards;
	/**
	 * Always an element of keyboards: showKeyboardList finds its name by its index there.
	 */
	ActionKeyboard currentKeyboard;
	/**
	 * The word being typed. It stays composing text in the field until it is committed.
	 */
	StringBuilder composing = new StringBuilder();

	@Override
	public void onCreate() {
		super.onCreate();
		// There must be one name per keyboard, in the same order, and each distinct, since names
		// and layouts are matched by index both ways.
		keyboardNames = getResources().getStringArray(R.array.keyboard_names);
	}

	@Override
	public View onCreateInputView() {
		// Inflated, not constructed, so the two-argument constructor applies the "Score" picture.
		inputView = (LatinKeyboardView) getLayoutInflater().inflate(R.layout.input, null);
		inputView.setOnKeyboardActionListener(this);
		// Made here rather than once, so a new view after a configuration change gets layouts of
		// the new width.
		keyboards = new ActionKeyboard[] { new ActionKeyboard(this, R.xml.qwerty),
				new ActionKeyboard(this, R.xml.symbols) };
		// A new input view starts on the letters.
		showKeyboard(keyboards[0]);
		return inputView;
	}

	@Override
	public View onCreateCandidatesView() {
		candidateView = new CandidateView(this);
		candidateView.setService(this);
		return candidateView;
	}

	@Override
	public void onStartInput(EditorInfo attribute, boolean restarting) {
		super.onStartInput(attribute, restarting);
		// A new field starts with no word typed.
		composing.setLength(0);
		updateCandidates();
	}

	@Override
	public void onStartInputView(EditorInfo attribute, boolean restarting) {
		super.onStartInputView(attribute, restarting);
		// Both layouts get the field's enter key, so switching to symbols shows the right one too.
		for (ActionKeyboard keyboard : keyboards) {
			keyboard.updateEnterKeyIcon(getResources(), attribute.imeOptions);
		}
		// setKeyboard redraws every key, so the new enter key shows.
		showKeyboard(keyboards[0]);
	}

	@Override
	public void onUpdateSelection(int oldSelStart, int oldSelEnd, int newSelStart, int newSelEnd,
			int candidatesStart, int candidatesEnd) {
		super.onUpdateSelection(oldSelStart, oldSelEnd, newSelStart, newSelEnd, candidatesStart,
				candidatesEnd);
		// The cursor left the end of the typed word, so the word is kept as it is in the field.
		if (composing.length() > 0 && (newSelStart != candidatesEnd || newSelEnd != candidatesEnd)) {
			composing.setLength(0);
			updateCandidates();
			InputConnection ic = getCurrentInputConnection();
			if (ic != null) {
				// Ends composing without changing the text, so the word stays in the field.
				ic.finishComposingText();
			}
		}
	}

	@Override
	public void onKey(int primaryCode, int[] keyCodes) {
		// These keys change only the keyboard.
		switch (primaryCode) {
		case Keyboard.KEYCODE_SHIFT:
			inputView.setShifted(!inputView.isShifted());
			return;
		case Keyboard.KEYCODE_MODE_CHANGE:
			showKeyboard(currentKeyboard == keyboards[0] ? keyboards[1] : keyboards[0]);
			return;
		case KEYCODE_KEYBOARD_LIST:
			showKeyboardList();
			return;
		}
		InputConnection ic = getCurrentInputConnection();
		// With no field connected, keys other than the three above do nothing.
		if (ic == null) {
			return;
		}
		if (primaryCode == Keyboard.KEYCODE_DELETE) {
			// Shortens the typed word; with none, removes the selection or else the character
			// before the cursor.
			if (composing.length() > 0) {
				composing.setLength(composing.length() - 1);
				// Cursor position 1 leaves the cursor just after the composing text.
				ic.setComposingText(composing, 1);
				updateCandidates();
			} else if (TextUtils.isEmpty(ic.getSelectedText(0))) {
				ic.deleteSurroundingText(1, 0);
			} else {
				// Committing empty text replaces the selection, removing it.
				ic.commitText("", 1);
			}
		} else if (Character.isLetter(primaryCode)) {
			// Shift holds for one letter.
			if (inputView.isShifted()) {
				primaryCode = Character.toUpperCase(primaryCode);
				inputView.setShifted(false);
			}
			composing.append((char) primaryCode);
			ic.setComposingText(composing, 1);
			updateCandidates();
		} else {
			// The typed word lands before whatever this key adds.
			commitTyped(ic);
			if (primaryCode == Keyboard.KEYCODE_CANCEL) {
				requestHideSelf(0);
				inputView.closing();
			} else if (primaryCode == 10) {
				// Runs the field's action (Go, Next, Send, Search) if it has one, else a new line.
				if (!sendDefaultEditorAction(true)) {
					ic.commitText("\n", 1);
				}
			} else {
				ic.commitText(String.valueOf((char) primaryCode), 1);
			}
		}
	}

	@Override
	public void onText(CharSequence text) {
		InputConnection ic = getCurrentInputConnection();
		if (ic != null) {
			// The typed word is committed before the key's text, so their order in the field is
			// kept.
			commitTyped(ic);
			ic.commitText(text, 1);
		}
	}

	/**
	 * Called by the CandidateView when a word is tapped. The strip lists only the typed word, so
	 * every index commits it.
	 */
	public void pickSuggestion(int index) {
		InputConnection ic = getCurrentInputConnection();
		if (ic != null) {
			// With no field connected, the word stays composing.
			commitTyped(ic);
		}
	}

	/**
	 * Closing the popup shows the layout named by selectedKeyboard.
	 */
	@Override
	public void onDismiss(DialogInterface dialog) {
		// A name not in keyboardNames gives index -1, and the array access throws.
		showKeyboard(keyboards[Arrays.asList(keyboardNames).indexOf(selectedKeyboard)]);
	}

	private void commitTyped(InputConnection ic) {
		// Does nothing with no word typed, so every non-letter key may call it.
		if (composing.length() > 0) {
			ic.commitText(composing, 1);
			composing.setLength(0);
			updateCandidates();
		}
	}

	/**
	 * Lists the typed word in the strip, or clears and hides the strip when there is none.
	 */
	private void updateCandidates() {
		if (candidateView == null) {
			return;
		}
		if (composing.length() > 0) {
			candidateView.setCandidates(Collections.singletonList(composing.toString()), false, true);
		} else {
			candidateView.clearCandidates();
		}
		// Only while the keyboard is up: otherwise setCandidatesViewShown would show the input
		// method's window by itself.
		if (isInputViewShown()) {
			setCandidatesViewShown(composing.length() > 0);
			// Outside fullscreen mode, the area that holds the strip takes the strip's visibility
			// only as the extract view's is set, so setting it again shows or hides the strip too.
			if (!isFullscreenMode()) {
				setExtractViewShown(false);
				setExtractViewShown(true);
			}
		}
	}

	private void showKeyboard(ActionKeyboard keyboard) {
		// Set before the view changes, so currentKeyboard always names the layout on screen.
		currentKeyboard = keyboard;
		inputView.setKeyboard(keyboard);
	}

	/**
	 * Opens popupDialog over the keyboard, listing keyboardNames.
	 */
	void showKeyboardList() {
		if (popupDialog == null) {
			popupDialog = new Dialog(this);
			popupDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			popupDialog.setContentView(R.layout.keyboard_popup);
			ListView list = popupDialog.findViewById(R.id.keyboardList);
			list.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1,
					keyboardNames));
			list.setOnItemClickListener(new KeyboardItemClickListener(this));
			popupDialog.findViewById(R.id.popupClose).setOnClickListener(new PopupCloseClickListener(this));
			// Closing by the close button or back also calls onDismiss, which then shows the
			// layout that was current on opening.
			popupDialog.setOnDismissListener(this);
		}
		// A service has no window for a dialog, so the popup is attached to the keyboard's window,
		// which a new input view may have replaced since the last time.
		Window window = popupDialog.getWindow();
		WindowManager.LayoutParams params = window.getAttributes();
		params.token = inputView.getWindowToken();
		params.type = WindowManager.LayoutParams.TYPE_APPLICATION_ATTACHED_DIALOG;
		window.setAttributes(params);
		// The popup takes focus but, with this flag, acts as not needing the input method, so it
		// can sit above the keyboard.
		window.addFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
		// Set before show because onDismiss reads it; closing without a tap keeps the current
		// layout.
		selectedKeyboard = keyboardNames[Arrays.asList(keyboards).indexOf(currentKeyboard)];
		popupDialog.show();
	}

	/**
	 * The listener's other callbacks have nothing to do here.
	 */
	@Override
	public void onPress(int primaryCode) {
	}

	@Override
	public void onRelease(int primaryCode) {
	}

	@Override
	public void swipeLeft() {
	}

	@Override
	public void swipeRight() {
	}

	@Override
	public void swipeDown() {
	}

	@Override
	public void swipeUp() {
	}
}
