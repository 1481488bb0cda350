package dortadex.myphoto.keyboard.gallery;

import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.inputmethodservice.Keyboard;

/**
 * Custom {@link Keyboard.Key} whose touch area is shifted for the cancel key.
 */
class ActionKey extends Keyboard.Key {

    /**
     * Create a key with the given top-left coordinate and extract its attributes from the XML parser.
     *
     * @param res    resources associated with the caller's context
     * @param parent the row that this key belongs to. The row must already be attached to a Keyboard.
     * @param x      the x coordinate of the top-left
     * @param y      the y coordinate of the top-left
     * @param parser the XML parser containing the attributes for this key
     */
    public ActionKey(final Resources res, final Keyboard.Row parent, final int x, final int y,
                     final XmlResourceParser parser) {
        super(res, parent, x, y, parser);
    }

    /**
     * Returns true if coordinates are inside this key.
     *
     * @param x x-coordinate of key
     * @param y y-coordinate of key
     * @return true if coordinates are inside this key
     */
    @Override
    public boolean isInside(final int x, final int y) {
        // For the cancel key the test point moves up 10 px, so the touch area covers 10 px lower
        // on screen: a touch at y = 50 is tested as y = 40.
        return super.isInside(x, codes[0] == Keyboard.KEYCODE_CANCEL ? y - 10 : y);
    }
}
