/*
 * Checks how the settings screens, the home screen's gallery pick and the preview screen record a
 * keyboard picture in the "Score" preferences ("new", "path", "color"), and how LatinKeyboardView
 * and the screens then show it. Screens are driven with ScreensTest's open, click, tap, next and
 * back helpers. Media stands in for the media store, so a picked URI resolves to a file path or to
 * none. Each test also checks interstitial gating or the preview's toast and close.
 */
package dortadex.myphoto.keyboard.gallery;

import static dortadex.myphoto.keyboard.gallery.ScreensTest.back;
import static dortadex.myphoto.keyboard.gallery.ScreensTest.click;
import static dortadex.myphoto.keyboard.gallery.ScreensTest.next;
import static dortadex.myphoto.keyboard.gallery.ScreensTest.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.view.inputmethod.EditorInfo;

import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ChoicesTest {
    /**
     * Three image URIs in the media collection; Media answers each of them differently.
     */
    static final Uri PICKED = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "7");
    static final Uri CLOUD_DOCUMENT = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "8");
    static final Uri GONE = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "9");
    Application app;

    /**
     * The device's media store: the picked image's row holds its file path, a cloud document's row
     * has no path column and a removed image has no row.
     */
    public static class Media extends ContentProvider {
        /**
         * Robolectric builds the provider from its class, so the file path is handed in through
         * this static field before setupContentProvider.
         */
        static String path;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] columns, String where, String[] args, String order) {
            if (uri.equals(CLOUD_DOCUMENT)) {
                MatrixCursor document = new MatrixCursor(new String[] {OpenableColumns.DISPLAY_NAME});
                document.addRow(new Object[] {"photo.png"});
                return document;
            }
            // The cursor has the columns the caller asked for, but a row carries one value. The
            // query must therefore ask for exactly one column, or addRow throws. GONE gets an
            // empty cursor.
            MatrixCursor c = new MatrixCursor(columns);
            if (uri.equals(PICKED)) c.addRow(new Object[] {path});
            return c;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String where, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String where, String[] args) {
            return 0;
        }
    }

    @Before
    public void setUp() {
        // Runs AsyncTask background work on the calling thread, so its results are in place before
        // the assertions.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        app = RuntimeEnvironment.getApplication();
        // pickerMode is static and outlives a test, so each test starts from 0.
        MainActivity.pickerMode = 0;
    }

    /**
     * From Android 7 on, an app that targets it may not make its files world-readable: opening
     * "Score" so throws.
     */
    static void targetNougat(Context context) {
        context.getApplicationInfo().targetSdkVersion = Build.VERSION_CODES.N;
    }

    File photo(String name, int width, int height) throws IOException {
        File photo = new File(app.getFilesDir(), name);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // A fixed opaque colour, stored as a lossless PNG, lets pixel() recognise the photo after
        // it is decoded again.
        bitmap.eraseColor(0xFF123456);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return photo;
    }

    /** Opened only when a test reads or seeds it, so that a screen may be the first to open it. */
    SharedPreferences score() {
        return app.getSharedPreferences("Score", 0);
    }

    /**
     * Reads the top-left pixel. Any drawable that is not a BitmapDrawable throws
     * ClassCastException here.
     */
    static int pixel(Drawable d) {
        return ((BitmapDrawable) d).getBitmap().getPixel(0, 0);
    }

    int picture(int id) {
        return pixel(app.getDrawable(id));
    }

    int keyboard() {
        // A fresh view reads the current "Score" picture when it is built, so it reflects the
        // latest choice.
        return pixel(new LatinKeyboardView(app, null).getBackground());
    }

    @Test
    public void builtInPictureLandsInScoreAndShowsOnKeyboard() {
        // Seeds an old path, so the test shows that picking a built-in picture resets it to "".
        score().edit().putString("path", "/old.png").commit();
        click(open(Settings.class), "b5");
        assertEquals(5, score().getInt("new", 0));
        assertEquals("", score().getString("path", null));
        assertEquals(picture(R.drawable.g5), keyboard());

        AppsGallerySettings g = open(AppsGallerySettings.class);
        click(g, "b7");
        assertEquals(7, score().getInt("new", 0));
        // The gallery and style screens both go on to the preview screen after a pick.
        assertEquals(Previewkeyboard.class.getName(), next(g));
        assertEquals(picture(R.drawable.g7), keyboard());

        AppsStyleSettings s = open(AppsStyleSettings.class);
        click(s, "b9");
        assertEquals(9, score().getInt("new", 0));
        assertEquals(Previewkeyboard.class.getName(), next(s));
        assertEquals(picture(R.drawable.g9), keyboard());
        // Reopened, the style and colour screens show the chosen picture in image8 and image4.
        assertEquals(picture(R.drawable.g9), pixel(open(AppsStyleSettings.class).findViewById(R.id.image8).getBackground()));
        assertEquals(picture(R.drawable.g9), pixel(open(AppsColorSettings.class).findViewById(R.id.image4).getBackground()));
    }

    @Test
    public void keyColourShowsOnStyleKeys() {
        // From here on, opening "Score" world-readable throws, so the colour choice must be saved
        // without doing that.
        targetNougat(app);
        AppsColorSettings c = open(AppsColorSettings.class);
        click(c, "b3");
        assertEquals(3, score().getInt("color", 0));
        assertEquals(Previewkeyboard.class.getName(), next(c));
        // Key colour 3 shows as drawable cl4 on the style screen's keys.
        assertEquals(picture(R.drawable.cl4), pixel(open(AppsStyleSettings.class).findViewById(R.id.button1a).getBackground()));
    }

    @Test
    public void galleryPhotoFromImageMapButtonShowsOnKeyboard() throws Exception {
        File photo = photo("photo.png", 8, 8);
        Media.path = photo.getPath();
        // Registers Media under the media store's authority, so the picked URIs resolve through
        // it.
        Robolectric.setupContentProvider(Media.class, MediaStore.AUTHORITY);

        MainActivity m = open(MainActivity.class);
        ScreensTest.tap(m, m.findViewById(R.id.btn_imagemapgestureview));
        Intent pick = shadowOf(m).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(m).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(PICKED));
        // A gallery photo is stored as picture 11 with its file path, and the shared
        // backgroundDrawable already holds its colour.
        assertEquals(11, score().getInt("new", 0));
        assertEquals(photo.getPath(), score().getString("path", null));
        assertEquals(0xFF123456, pixel(LatinKeyboardView.backgroundDrawable));
        assertEquals(Previewkeyboard.class.getName(), next(m));
        assertEquals(0xFF123456, keyboard());
    }

    @Test
    public void pictureWithoutFilePathKeepsTheTheme() {
        Robolectric.setupContentProvider(Media.class, MediaStore.AUTHORITY);
        score().edit().putInt("new", 4).commit();
        MainActivity m = open(MainActivity.class);
        // Neither URI yields a file path, so picture 4 stays, and at the end no preview has been
        // started.
        for (Uri picked : new Uri[] {CLOUD_DOCUMENT, GONE}) {
            ScreensTest.tap(m, m.findViewById(R.id.btn_imagemapgestureview));
            shadowOf(m).receiveResult(shadowOf(m).getNextStartedActivity(), Activity.RESULT_OK,
                    new Intent().setData(picked));
            assertEquals(4, score().getInt("new", 0));
        }
        assertNull(shadowOf(m).getNextStartedActivity());
    }

    @Test
    public void cameraSizedPhotoIsDecodedAtAboutScreenSize() throws Exception {
        // A 2000x1500 photo seeded as picture 11; each of the three places it shows must decode it
        // at most 1000 pixels wide.
        score().edit().putInt("new", 11).putString("path", photo("camera.png", 2000, 1500).getPath()).commit();
        Drawable[] shown = {new LatinKeyboardView(app, null).getBackground(),
                open(AppsStyleSettings.class).findViewById(R.id.image).getBackground(),
                open(AppsColorSettings.class).findViewById(R.id.image).getBackground()};
        for (Drawable d : shown) {
            assertTrue(((BitmapDrawable) d).getBitmap().getWidth() <= 1000);
        }
    }

    @Test
    public void interstitialShowsOnlyWhileExitFieldIsZero() {
        for (Class<? extends Activity> c : ScreensTest.SCREENS) {
            Activity a = open(c);
            // Each screen keeps its own ad field; AppsStyleSettings calls it interstitial.
            InterstitialAd ad = a instanceof Settings ? ((Settings) a).interstitialAd
                    : a instanceof AppsGallerySettings ? ((AppsGallerySettings) a).interstitialAd
                    : a instanceof AppsStyleSettings ? ((AppsStyleSettings) a).interstitial : ((AppsColorSettings) a).interstitialAd;
            click(a, "click2");
            // With the exit field at 0, the listener shows the ad as soon as it loads, so it no
            // longer reads as loaded.
            assertFalse(c.getName(), ad.isLoaded());
            back(a);
            click(a, "click2");
            // After back, the loaded ad stays loaded, since the listeners only show it while the
            // exit field is 0.
            assertTrue(c.getName(), ad.isLoaded());
        }
        MainActivity m = open(MainActivity.class);
        click(m, "style");
        // The home screen's listener shows the ad on every load, so the ad never stays loaded.
        assertFalse(m.interstitialAd.isLoaded());
    }

    @Test
    public void previewButtonToastsTypedTextAndCloses() {
        Previewkeyboard p = open(Previewkeyboard.class);
        // Commits text through the field's own input connection, as a keyboard would.
        p.previewText.onCreateInputConnection(new EditorInfo()).commitText("hello", 1);
        p.findViewById(R.id.previewButton).performClick();
        assertEquals("hello", ShadowToast.getTextOfLatestToast());
        assertTrue(p.isFinishing());
    }
}
