/*
 * Combines a photo and a frame bitmap into one composite, then copies it into a new bitmap of the
 * requested size, cut off at pixels of one exact marker color. Both methods align the two bitmaps'
 * centers and walk outward: rows go upward and then downward from the middle, and each row is
 * scanned left and then right from the middle column. clipAfterMarker turns the marker and
 * everything beyond it transparent, while copyUntilMarker stops writing there. Both recycle their
 * inputs, which callers must not use afterward.
 */
package dortadex.myphoto.keyboard.gallery;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

public class BitmapMerger {

    /**
     * Output pixels map to composite pixels by the shared center: a 480x800 composite and a
     * 300x300 output put composite (240,400) on output (150,150), so composite (100,300) lands on
     * (10,50); areas outside either bitmap are skipped.
     */
    public static Bitmap clipAfterMarker(Bitmap image, Bitmap marker,
            int width, int height) {
        Bitmap b = Bitmap.createBitmap(image.getWidth(), image.getHeight(),
                Bitmap.Config.ARGB_8888);
        // The frame is drawn last, so where its pixels are opaque they cover the photo and are the
        // ones tested against the marker color.
        Canvas c = new Canvas(b);
        c.drawBitmap(image, 0f, 0f, null);
        c.drawBitmap(marker, 0f, 0f, null);
        Bitmap b2 = Bitmap.createBitmap(width, height,
                Bitmap.Config.ARGB_8888);

        int y1 = b.getHeight() / 2;
        int x1 = b.getWidth() / 2;
        int y2 = b2.getHeight() / 2;
        int x2 = b2.getWidth() / 2;
        int curpix;
        // Latches on the first marker pixel of a scan, so every later pixel in that direction is
        // cleared even when it is not marker-colored.
        boolean markerHit;

        int fx1, fx2;

        // Pixel marker : Top
        for (int y = y1, y2l = y2; y >= 0 && y2l >= 0; y--, y2l--) {
            markerHit = false;
            fx1 = x1;
            fx2 = x2;
            for (; fx1 >= 0 && fx2 >= 0; fx1--, fx2--) {
                curpix = b.getPixel(fx1, y);
                // Color.red, green and blue ignore alpha, so a pixel matches whatever its
                // transparency.
                if (Color.red(curpix) == 234 && Color.green(curpix) == 157
                        && Color.blue(curpix) == 33) {
                    markerHit = true;
                    b2.setPixel(fx2, y2l, Color.TRANSPARENT);
                } else {
                    if (markerHit) {
                        b2.setPixel(fx2, y2l, Color.TRANSPARENT);
                    } else {
                        b2.setPixel(fx2, y2l, curpix);
                    }
                }
            }

            markerHit = false;
            fx1 = x1;
            fx2 = x2;
            for (; fx1 < b.getWidth() && fx2 < b2.getWidth(); fx1++, fx2++) {
                curpix = b.getPixel(fx1, y);
                if (Color.red(curpix) == 234 && Color.green(curpix) == 157
                        && Color.blue(curpix) == 33) {
                    markerHit = true;
                    b2.setPixel(fx2, y2l, Color.TRANSPARENT);
                } else {
                    if (markerHit) {
                        b2.setPixel(fx2, y2l, Color.TRANSPARENT);
                    } else {
                        b2.setPixel(fx2, y2l, curpix);
                    }
                }
            }

            // A marker pixel in the middle column ends the upper half: the current output row and
            // every row above it become transparent, overwriting what the two scans just wrote.
            curpix = b.getPixel(x1, y);
            if (Color.red(curpix) == 234 && Color.green(curpix) == 157
                    && Color.blue(curpix) == 33) {
                for (; y2l >= 0; y2l--)
                    for (int x = 0; x < b2.getWidth(); x++) {
                        b2.setPixel(x, y2l, Color.TRANSPARENT);
                    }
                break;
            }
        }

        // Pixel marker : Bottom
        for (int y = y1, y2l = y2; y < b.getHeight() && y2l < b2.getHeight(); y++, y2l++) {
            markerHit = false;
            fx1 = x1;
            fx2 = x2;
            for (; fx1 >= 0 && fx2 >= 0; fx1--, fx2--) {
                curpix = b.getPixel(fx1, y);
                if (Color.red(curpix) == 234 && Color.green(curpix) == 157
                        && Color.blue(curpix) == 33) {
                    markerHit = true;
                    b2.setPixel(fx2, y2l, Color.TRANSPARENT);
                } else {
                    if (markerHit) {
                        b2.setPixel(fx2, y2l, Color.TRANSPARENT);
                    } else {
                        b2.setPixel(fx2, y2l, curpix);
                    }
                }
            }

            markerHit = false;
            fx1 = x1;
            fx2 = x2;
            for (; fx1 < b.getWidth() && fx2 < b2.getWidth(); fx1++, fx2++) {
                curpix = b.getPixel(fx1, y);
                if (Color.red(curpix) == 234 && Color.green(curpix) == 157
                        && Color.blue(curpix) == 33) {
                    markerHit = true;
                    b2.setPixel(fx2, y2l, Color.TRANSPARENT);
                } else {
                    if (markerHit) {
                        b2.setPixel(fx2, y2l, Color.TRANSPARENT);
                    } else {
                        b2.setPixel(fx2, y2l, curpix);
                    }
                }
            }

            // Clears the current row and every row below it.
            curpix = b.getPixel(x1, y);
            if (Color.red(curpix) == 234 && Color.green(curpix) == 157
                    && Color.blue(curpix) == 33) {
                for (; y2l < b2.getHeight(); y2l++)
                    for (int x = 0; x < b2.getWidth(); x++) {
                        b2.setPixel(x, y2l, Color.TRANSPARENT);
                    }
                break;
            }
        }

        image.recycle();
        marker.recycle();
        b.recycle();
        return b2;
    }

    /**
     * Uses the same center mapping and scan order with a different marker color and no clearing:
     * each scan stops at the first marker pixel without copying it, so output pixels past it, and
     * rows beyond a middle-column marker, are never written and keep their starting value.
     */
    public static Bitmap copyUntilMarker(Bitmap image, Bitmap marker,
            int width, int height) {
        Bitmap b = Bitmap.createBitmap(image.getWidth(), image.getHeight(),
                Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        c.drawBitmap(image, 0f, 0f, null);
        c.drawBitmap(marker, 0f, 0f, null);
        Bitmap b2 = Bitmap.createBitmap(width, height,
                Bitmap.Config.ARGB_8888);

        int y1 = b.getHeight() / 2;
        int x1 = b.getWidth() / 2;
        int y2 = b2.getHeight() / 2;
        int x2 = b2.getWidth() / 2;
        int curpix;

        int fx1, fx2;

        // Pixel marker : Top
        for (int y = y1, y2l = y2; y >= 0 && y2l >= 0; y--, y2l--) {
            fx1 = x1;
            fx2 = x2;
            for (; fx1 >= 0 && fx2 >= 0; fx1--, fx2--) {
                curpix = b.getPixel(fx1, y);
                if (Color.red(curpix) == 224 && Color.green(curpix) == 158
                        && Color.blue(curpix) == 58) {
                    break;
                } else {
                    b2.setPixel(fx2, y2l, curpix);

                }
            }
            fx1 = x1;
            fx2 = x2;
            for (; fx1 < b.getWidth() && fx2 < b2.getWidth(); fx1++, fx2++) {
                curpix = b.getPixel(fx1, y);
                if (Color.red(curpix) == 224 && Color.green(curpix) == 158
                        && Color.blue(curpix) == 58) {
                    break;
                } else {
                    b2.setPixel(fx2, y2l, curpix);

                }
            }

            // A marker in the middle column ends the upper half after this row; output rows above
            // it stay unwritten.
            curpix = b.getPixel(x1, y);
            if (Color.red(curpix) == 224 && Color.green(curpix) == 158
                    && Color.blue(curpix) == 58) {
                break;
            }
        }

        // Pixel marker : Bottom
        for (int y = y1, y2l = y2; y < b.getHeight() && y2l < b2.getHeight(); y++, y2l++) {
            fx1 = x1;
            fx2 = x2;
            for (; fx1 >= 0 && fx2 >= 0; fx1--, fx2--) {
                curpix = b.getPixel(fx1, y);
                if (Color.red(curpix) == 224 && Color.green(curpix) == 158
                        && Color.blue(curpix) == 58) {
                    break;
                } else {
                    b2.setPixel(fx2, y2l, curpix);
                }
            }

            fx1 = x1;
            fx2 = x2;
            for (; fx1 < b.getWidth() && fx2 < b2.getWidth(); fx1++, fx2++) {
                curpix = b.getPixel(fx1, y);
                if (Color.red(curpix) == 224 && Color.green(curpix) == 158
                        && Color.blue(curpix) == 58) {
                    break;
                } else {
                    b2.setPixel(fx2, y2l, curpix);
                }
            }

            curpix = b.getPixel(x1, y);
            if (Color.red(curpix) == 224 && Color.green(curpix) == 158
                    && Color.blue(curpix) == 58) {
                break;
            }
        }

        image.recycle();
        marker.recycle();
        b.recycle();
        return b2;
    }
}
