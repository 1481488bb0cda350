package dortadex.myphoto.keyboard.gallery;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.inputmethodservice.Keyboard;
import android.view.inputmethod.EditorInfo;

/**
 * Custom {@link Keyboard} layout that handles {@link ActionKey}.
 */
public class ActionKeyboard extends Keyboard {

    /**
     * The keyboard Keys for Enter key.
     */
    private Keyboard.Key enterKey;

    /**
     * Creates an empty Custom keyboard from the given attributes.
     *
     * @param context {@link Context} for all methods.
     * @param xmlId   The resource ID of the XML file.
     */
    public ActionKeyboard(final Context context, final int xmlId) {
        super(context, xmlId);
    }

    /**
     * This looks at the ime options given by the current editor, to set the
     * appropriate label on the keyboard's enter key (if it has one).
     */
    void updateEnterKeyIcon(final Resources res, final int imeOptions) {
        // Layouts with no key sending code 10 leave enterKey null, and then nothing changes.
        if (enterKey != null) {
            // Masking keeps the action bits and the no-enter flag; with IME_FLAG_NO_ENTER_ACTION
            // set no case matches, so the return icon is shown.
            switch (imeOptions & (EditorInfo.IME_MASK_ACTION | EditorInfo.IME_FLAG_NO_ENTER_ACTION)) {
                case EditorInfo.IME_ACTION_GO:
                    enterKey.iconPreview = null;
                    enterKey.icon = null;
                    enterKey.label = res.getText(R.string.label_go_key);
                    break;
                case EditorInfo.IME_ACTION_NEXT:
                    enterKey.iconPreview = null;
                    enterKey.icon = null;
                    enterKey.label = res.getText(R.string.label_next_key);
                    break;
                case EditorInfo.IME_ACTION_SEARCH:
                    // Search keeps its old iconPreview, unlike the text-label cases, which clear
                    // it.
                    enterKey.icon = res.getDrawable(R.drawable.sym_keyboard_search);
                    enterKey.label = null;
                    break;
                case EditorInfo.IME_ACTION_SEND:
                    enterKey.iconPreview = null;
                    enterKey.icon = null;
                    enterKey.label = res.getText(R.string.label_send_key);
                    break;
                default:
                    // Keep default presentation:
                    enterKey.icon = res.getDrawable(R.drawable.sym_keyboard_return);
                    enterKey.label = null;
                    break;
            }
        }
    }

    @Override
    protected Keyboard.Key createKeyFromXml(final Resources res, final Keyboard.Row parent, final int x, final int y,
                                            final XmlResourceParser parser) {
        // Every key becomes an ActionKey so the cancel key's touch area is shifted.
        final Keyboard.Key key = new ActionKey(res, parent, x, y, parser);
        // 10 is the newline character sent by the enter key
        if (key.codes[0] == 10) {
            enterKey = key;
        }
        return key;
    }
}
