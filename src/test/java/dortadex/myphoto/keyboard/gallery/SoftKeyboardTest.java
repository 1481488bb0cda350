/*
 * Robolectric tests of the SoftKeyboard input method bound to the preview screen's text field.
 * bind builds a new field and keyboard, starts input through InputMethodService's hidden
 * doStartInput and shows the window. type then taps keys at their layout positions through
 * ScreensTest.tap, so the real touch path runs. The tests check typed text, word suggestions, the
 * enter key's label for each IME action, layout switching by long press and the background chosen
 * by the "Score" preferences.
 */
package dortadex.myphoto.keyboard.gallery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.inputmethodservice.InputMethodService;
import android.inputmethodservice.Keyboard;
import android.os.Binder;
import android.os.IBinder;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.BaseInputConnection;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;
import android.widget.ListView;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

@RunWith(RobolectricTestRunner.class)
public class SoftKeyboardTest {
    private SoftKeyboard keyboard;
    private EditText field;

    /**
     * Binds a new SoftKeyboard to the preview screen's text field and shows its window, as Android
     * would. The field is made single-line for an action, as a multi-line field asks for no enter
     * action.
     */
    private void bind(int imeOptions) throws Exception {
        // Each bind takes a new preview activity, so the field starts empty.
        field = Robolectric.buildActivity(Previewkeyboard.class).setup().get().previewText;
        if (imeOptions != EditorInfo.IME_ACTION_UNSPECIFIED) {
            field.setSingleLine();
            field.setImeOptions(imeOptions);
        }
        keyboard = Robolectric.buildService(SoftKeyboard.class).create().get();
        // The input window needs a window token before it can be shown; a new Binder supplies one.
        ReflectionHelpers.callInstanceMethod(keyboard.getWindow(), "setToken",
                ClassParameter.from(IBinder.class, new Binder()));
        EditorInfo info = new EditorInfo();
        // Creating the connection fills info with the field's imeOptions and input type, which the
        // keyboard reads to set up its enter key.
        InputConnection ic = field.onCreateInputConnection(info);
        Method start = InputMethodService.class.getDeclaredMethod("doStartInput",
                InputConnection.class, EditorInfo.class, boolean.class);
        start.setAccessible(true);
        // false marks this as a fresh start rather than a restart of input.
        start.invoke(keyboard, ic, info, false);
        keyboard.showWindow(true);
        // Idling runs the layout, so the keys get their positions before any tap.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private View window() {
        return keyboard.getWindow().getWindow().getDecorView();
    }

    private Keyboard.Key key(int code) {
        for (Keyboard.Key key : keyboard.currentKeyboard.getKeys()) {
            // Keys match on their primary code only, in the current layout; a code absent from it,
            // such as a symbol before the mode change, fails.
            if (key.codes[0] == code) {
                return key;
            }
        }
        throw new AssertionError("no key " + code);
    }

    /** Taps each key on the keyboard's window. */
    private void type(int... codes) {
        for (int code : codes) {
            Keyboard.Key k = key(code);
            // Key coordinates are relative to the keyboard, so the view's padding is added, and
            // the tap lands on the key's centre.
            ScreensTest.tap(window(), keyboard.inputView, keyboard.inputView.getPaddingLeft() + k.x + k.width / 2f,
                    keyboard.inputView.getPaddingTop() + k.y + k.height / 2f);
        }
    }

    private Bitmap render(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    private List<?> candidates() {
        // Reads CandidateView's private "candidates" list, the suggestions currently shown.
        return ReflectionHelpers.getField(keyboard.candidateView, "candidates");
    }

    @Test
    public void lettersShiftAndDeleteTypeIntoTheField() throws Exception {
        bind(EditorInfo.IME_ACTION_UNSPECIFIED);
        // Shift makes only 'h' upper case, giving "Hey"; delete drops the 'y', and "lp " gives
        // "Help ".
        type(Keyboard.KEYCODE_SHIFT, 'h', 'e', 'y', Keyboard.KEYCODE_DELETE, 'l', 'p', ' ');
        assertEquals("Help ", field.getText().toString());
        // Two deletes leave "Hel", and the mode change brings up the layout with the '!' key.
        type(Keyboard.KEYCODE_DELETE, Keyboard.KEYCODE_DELETE, Keyboard.KEYCODE_MODE_CHANGE, '!');
        assertEquals("Hel!", field.getText().toString());
        keyboard.onText("ok");
        // Code 10 is the enter key; with no action set it types a newline.
        type(10);
        assertEquals("Hel!ok\n", field.getText().toString());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void pickedSuggestionCommitsTheTypedWord() throws Exception {
        bind(EditorInfo.IME_ACTION_UNSPECIFIED);
        type('h', 'i');
        assertEquals(Collections.singletonList("hi"), candidates());
        CandidateView strip = keyboard.candidateView;
        assertTrue(strip.isShown());
        // The word's pixels (the recommended colour) lie inside its slot, within the margins.
        Bitmap drawn = render(strip);
        // left starts at the slot width and right at -1, so if no word pixel is found the
        // assertion below fails.
        int slot = ReflectionHelpers.<int[]>getField(strip, "candidateWidths")[0], left = slot, right = -1;
        for (int x = 0; x < drawn.getWidth(); x++) {
            for (int y = 0; y < drawn.getHeight(); y++) {
                int pixel = drawn.getPixel(x, y);
                // A pixel counts as the word's when its blue exceeds its red by more than 100.
                if (Color.blue(pixel) > Color.red(pixel) + 100) {
                    left = Math.min(left, x);
                    right = Math.max(right, x);
                }
            }
        }
        // The word must lie at least 3 pixels inside both edges of its slot.
        assertTrue(left + " " + right + " of " + slot, left >= 3 && right > left && right < slot - 3);
        // Tapping the middle of the first slot picks "hi".
        ScreensTest.tap(window(), strip, slot / 2f, strip.getHeight() / 2f);
        assertEquals("hi", field.getText().toString());
        // A composing span start of -1 means no word is still being composed.
        assertEquals(-1, BaseInputConnection.getComposingSpanStart(field.getText()));
        assertTrue(candidates().isEmpty());
        // The cancel key commits the word too as it hides the keyboard.
        type('a', Keyboard.KEYCODE_CANCEL);
        assertEquals("hia", field.getText().toString());
        assertEquals(-1, BaseInputConnection.getComposingSpanStart(field.getText()));
    }

    @Test
    public void enterKeyFollowsImeOptions() throws Exception {
        int[] labelled = { EditorInfo.IME_ACTION_GO, EditorInfo.IME_ACTION_NEXT, EditorInfo.IME_ACTION_SEND };
        String[] labels = { "Go", "Next", "Send" };
        for (int i = 0; i < labelled.length; i++) {
            bind(labelled[i]);
            // Each labelled action shows its name as text, with no icon.
            assertEquals(labels[i], key(10).label.toString());
            assertNull(key(10).icon);
        }
        // Search and done show icons instead, distinguished by the drawable each was created from.
        bind(EditorInfo.IME_ACTION_SEARCH);
        assertNull(key(10).label);
        assertEquals(R.drawable.sym_keyboard_search, shadowOf(key(10).icon).getCreatedFromResId());
        bind(EditorInfo.IME_ACTION_DONE);
        assertEquals(R.drawable.sym_keyboard_return, shadowOf(key(10).icon).getCreatedFromResId());
    }

    @Test
    public void longPressOnCancelOpensTheListThatSwitchesLayouts() throws Exception {
        bind(EditorInfo.IME_ACTION_UNSPECIFIED);
        // onLongPress returns true when it consumes the press, here by showing the layout list.
        assertTrue(keyboard.inputView.onLongPress(key(Keyboard.KEYCODE_CANCEL)));
        assertTrue(keyboard.popupDialog.isShowing());
        ListView list = keyboard.popupDialog.findViewById(R.id.keyboardList);
        // Row 1 of the list is the symbols layout, matching keyboards[1].
        list.performItemClick(null, 1, 1);
        // The list's click handling is run before the dialog's state is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(keyboard.popupDialog.isShowing());
        assertEquals("Symbols", keyboard.selectedKeyboard);
        assertSame(keyboard.keyboards[1], keyboard.inputView.getKeyboard());
        // '1' exists only once the symbols layout is active, so typing it proves the switch.
        type('1');
        assertEquals("1", field.getText().toString());
    }

    private int keyPixel() {
        Keyboard.Key q = key('q');
        // The pixel 4 pixels inside the 'q' key's top-left corner is sampled, with the view's
        // padding added.
        return render(keyboard.inputView).getPixel(keyboard.inputView.getPaddingLeft() + q.x + 4,
                keyboard.inputView.getPaddingTop() + q.y + 4);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void backgroundFollowsScore() throws Exception {
        SharedPreferences score = RuntimeEnvironment.getApplication()
                .getSharedPreferences("Score", Context.MODE_PRIVATE);
        // The value is written before bind, so the new keyboard starts with g5.
        score.edit().putInt("new", 5).commit();
        bind(EditorInfo.IME_ACTION_UNSPECIFIED);
        assertEquals(R.drawable.g5, shadowOf(keyboard.inputView.getBackground()).getCreatedFromResId());
        int onG5 = keyPixel();

        File photo = File.createTempFile("photo", ".png");
        // The cl1 drawable's raw bytes are copied to a file, giving a real image at the saved
        // path.
        try (InputStream in = keyboard.getResources().openRawResource(R.drawable.cl1)) {
            Files.copy(in, photo.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        score.edit().putInt("new", 11).putString("path", photo.getPath()).commit();
        // The keyboard applies preference changes through the main looper, so idling lets it pick
        // up the new value.
        shadowOf(Looper.getMainLooper()).idle();
        Drawable background = keyboard.inputView.getBackground();
        // 32 is the width the test expects of the bitmap decoded from the copied file.
        assertEquals(32, ((BitmapDrawable) background).getBitmap().getWidth());

        // Setting 2 switches back to a built-in picture, g2.
        score.edit().putInt("new", 2).commit();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.drawable.g2, shadowOf(keyboard.inputView.getBackground()).getCreatedFromResId());
        // The picture shows through the keys: a key's colour follows it.
        assertNotEquals(onG5, keyPixel());
    }
}
