/*
 * Robolectric tests of the four settings screens, the MainActivity hub, the Settings exit dialog,
 * the promotion download and the store and input-method links. The helpers find views by exact
 * text and tap them with real touch events. next reads the started intent, and mode and background
 * map each screen to its own static fields. Those fields, and the URL handler installed by serve,
 * outlive single activities, so setUp resets the modes and stopServing deletes the served files
 * after each test.
 */
package dortadex.myphoto.keyboard.gallery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    /**
     * These four screens share the view ids rootViewGroup, fram2, settings, came and galary, so
     * one loop tests them all.
     */
    static final List<Class<? extends Activity>> SCREENS = Arrays.asList(
            Settings.class, AppsGallerySettings.class, AppsStyleSettings.class, AppsColorSettings.class);

    @Before
    public void setUp() {
        // Settings' downloads run (and fail: no network) at once, on the calling thread.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // The picker modes are static and outlive each activity, so each test starts them at 0,
        // the unarmed state.
        Settings.pickerMode = AppsGallerySettings.requestMode = AppsStyleSettings.imagePickMode = AppsColorSettings.pickerMode = 0;
    }

    static <T extends Activity> T open(Class<T> c) {
        return Robolectric.buildActivity(c).setup().get();
    }

    static View find(Activity a, String text) {
        ArrayList<View> found = new ArrayList<>();
        // findViewsWithText matches substrings ignoring case, so the loop keeps only the view
        // whose text equals text exactly. A missing label fails with an AssertionError naming it.
        a.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        for (View v : found) {
            if (((TextView) v).getText().toString().equals(text)) {
                return v;
            }
        }
        throw new AssertionError(text);
    }

    static void click(Activity a, String text) {
        find(a, text).performClick();
    }

    /**
     * A finger's tap on the laid-out window at the point (x, y) of view v; the screen draws a
     * frame while the finger is down.
     */
    static void tap(View window, View v, float x, float y) {
        int[] at = new int[2];
        // x and y are relative to v, so v's offset in the window is added to reach window
        // coordinates.
        v.getLocationInWindow(at);
        // Down and up share one timestamp, so the touch never lasts long enough to count as a long
        // press.
        long time = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, at[0] + x, at[1] + y, 0));
        // Idling runs what the down event posted, such as the pressed state, before the frame is
        // drawn.
        shadowOf(Looper.getMainLooper()).idle();
        // The frame goes to a throwaway bitmap of the window's size, so the window must be laid
        // out; a zero width or height makes createBitmap throw.
        window.draw(new Canvas(Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888)));
        window.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, at[0] + x, at[1] + y, 0));
        // A view posts its click on ACTION_UP, so this idle runs the click handler before the
        // caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void tap(Activity a, View v) {
        tap(a.getWindow().getDecorView(), v, v.getWidth() / 2f, v.getHeight() / 2f);
    }

    static String next(Activity a) {
        Intent i = shadowOf(a).getNextStartedActivity();
        // Explicit intents are reported by target class name, and implicit ones by data URI. An
        // activity must have been started, or i is null.
        return i.getComponent() != null ? i.getComponent().getClassName() : i.getDataString();
    }

    static void back(Activity a) {
        // Only the down event is sent; the screens under test act on it alone.
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    }

    static int mode(Activity a) {
        // Any activity that is not Settings, AppsGallerySettings or AppsStyleSettings reads
        // AppsColorSettings' field.
        return a instanceof Settings ? Settings.pickerMode : a instanceof AppsGallerySettings ? AppsGallerySettings.requestMode
                : a instanceof AppsStyleSettings ? AppsStyleSettings.imagePickMode : AppsColorSettings.pickerMode;
    }

    static BitmapDrawable background(Activity a) {
        return a instanceof Settings ? Settings.backgroundDrawable : a instanceof AppsGallerySettings ? AppsGallerySettings.backgroundDrawable
                : a instanceof AppsStyleSettings ? AppsStyleSettings.selectedBackground : AppsColorSettings.backgroundDrawable;
    }

    @Test
    public void hubOpensEachScreen() {
        // The wallpaper settings screen offers the "bgImagePrefCh" preference.
        assertNotNull(open(KissWallpaperSettings.class).findPreference("bgImagePrefCh"));
        MainActivity m = open(MainActivity.class);
        assertTrue(((ViewGroup) m.findViewById(R.id.rootViewGroup)).getChildAt(0) instanceof AdView);
        // Each button is tapped where it is on the screen, below the banner.
        View[] buttons = {m.findViewById(R.id.btn_gestureimage), m.findViewById(R.id.more),
                find(m, "crops"), find(m, "font"), find(m, "style")};
        // screens[i] is the screen buttons[i] must open, so the two arrays keep the same length
        // and order.
        Class<?>[] screens = {AppsGallerySettings.class, Previewkeyboard.class, CropActivity.class,
                AppsColorSettings.class, AppsStyleSettings.class};
        for (int i = 0; i < buttons.length; i++) {
            tap(m, buttons[i]);
            assertEquals(screens[i].getName(), next(m));
        }
    }

    @Test
    public void settingsButtonShowsPanelAndArmsCameraPhoto() {
        for (Class<? extends Activity> c : SCREENS) {
            Activity a = open(c);
            ShadowActivity sa = shadowOf(a);
            assertTrue(((ViewGroup) a.findViewById(R.id.rootViewGroup)).getChildAt(0) instanceof AdView);
            View panel = a.findViewById(R.id.fram2);
            assertEquals(View.INVISIBLE, panel.getVisibility());
            BitmapDrawable before = background(a);
            // Unarmed, the input method settings' result (request 0 too) changes nothing.
            click(a, "keyboard");
            sa.receiveResult(sa.getNextStartedActivity(), Activity.RESULT_OK, null);
            assertSame(before, background(a));

            a.findViewById(R.id.settings).performClick();
            assertEquals(View.VISIBLE, panel.getVisibility());
            // Showing the panel arms the camera pick, setting the screen's mode to 1.
            assertEquals(1, mode(a));
            a.findViewById(R.id.came).performClick();
            Intent camera = sa.getNextStartedActivity();
            assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
            Bitmap thumb = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
            // The camera's thumbnail comes back in the "data" extra, and the screen uses that same
            // Bitmap object as its background.
            sa.receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("data", thumb));
            assertSame(c.getName(), thumb, background(a).getBitmap());
            // A second press on the settings button hides the panel again.
            a.findViewById(R.id.settings).performClick();
            assertEquals(View.INVISIBLE, panel.getVisibility());

            a.findViewById(R.id.galary).performClick();
            assertEquals(MainActivity.class.getName(), next(a));
        }
    }

    AlertDialog exitDialog(Settings s) {
        // The back key opens the exit dialog and sets exitDialogState to 11; the newest dialog is
        // the one opened.
        back(s);
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        assertEquals(11, s.exitDialogState);
        return d;
    }

    @Test
    public void backOnSettingsOpensExitDialog() {
        Settings s = open(Settings.class);
        // A Settings opened offline shows no progress dialog, has no fifth exit bitmap and keeps
        // "h" as imageSource2.
        assertFalse(s.progressDialog1.isShowing());
        assertNull(s.exitBitmap5);
        assertEquals("h", s.imageSource2);

        AlertDialog d = exitDialog(s);
        d.findViewById(R.id.lefle12).performClick();
        assertEquals("market://details?id=examplestudio.mycomputerthemefilemanager", next(s));
        // The store tile dismisses the dialog after starting the listing.
        assertFalse(d.isShowing());

        d = exitDialog(s);
        d.findViewById(R.id.cancel).performClick();
        assertFalse(d.isShowing());
        // Cancel only dismisses, so the same Settings can open the dialog again.
        assertFalse(s.isFinishing());

        d = exitDialog(s);
        d.findViewById(R.id.exit).performClick();
        assertFalse(d.isShowing());
        assertTrue(s.isFinishing());

        // The exit button finished the previous Settings, so a fresh one is opened to check exit4.
        s = open(Settings.class);
        exitDialog(s).findViewById(R.id.exit4).performClick();
        assertTrue(s.isFinishing());
    }

    /**
     * The promotion server: each http URL is answered with the file target/served/host/path, and
     * fails as offline where there is none.
     */
    static void serve(String hostAndPath, byte[] body) throws IOException {
        try {
            // The factory can be set only once per JVM; later calls throw an Error, which is
            // swallowed so the first handler stays. Only "http" is mapped, and a null return
            // leaves the other protocols to the default handlers.
            URL.setURLStreamHandlerFactory(protocol -> !protocol.equals("http") ? null : new URLStreamHandler() {
                @Override
                protected URLConnection openConnection(URL url) throws IOException {
                    // A file URL is opened for the request's host and path, so a missing file
                    // fails on reading as an unreachable server would.
                    return new File("target/served/" + url.getHost() + url.getPath()).toURI().toURL().openConnection();
                }
            });
        } catch (Error alreadySet) {
        }
        File file = new File("target/served/" + hostAndPath);
        // The host becomes a directory, created on the first serve of that host.
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), body);
    }

    @After
    public void stopServing() {
        // Deleting the served files returns later tests to the offline state; the installed
        // handler stays in place.
        for (String file : new String[] {"links.example/link1.txt", "images.example/five.jpg"}) {
            new File("target/served/" + file).delete();
        }
    }

    @Test
    public void promotionLinkNamingThisAppShowsTheFifthImageInItsTile() throws Exception {
        // The link body names this app's package, ending with a newline.
        serve("links.example/link1.txt", "dortadex.myphoto.keyboard.gallery\n".getBytes());
        Bitmap five = Bitmap.createBitmap(6, 5, Bitmap.Config.ARGB_8888);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        five.compress(Bitmap.CompressFormat.PNG, 100, png);
        // The bytes are PNG despite the .jpg name; the bitmap decoder goes by content, so the 6 by
        // 5 image still decodes.
        serve("images.example/five.jpg", png.toByteArray());
        Settings s = open(Settings.class);
        // Idling lets the downloads' results, posted to the main thread, reach the screen.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(s.appPackage, s.imageSource1);
        assertEquals("msg msg: " + s.appPackage, ShadowToast.getTextOfLatestToast());
        // Width 6 shows that exitBitmap1 was decoded from the served image.
        assertEquals(6, s.exitBitmap1.getWidth());
        AlertDialog d = exitDialog(s);
        assertSame(s.exitBitmap1, ((BitmapDrawable) ((ImageView) d.findViewById(R.id.lefle11)).getDrawable()).getBitmap());
        // Only tile lefle11 shows the downloaded image; lefle14 shows some other bitmap.
        assertNotSame(s.exitBitmap1, ((BitmapDrawable) ((ImageView) d.findViewById(R.id.lefle14)).getDrawable()).getBitmap());
    }

    @Test
    public void inputSettingsAndStoreLinks() {
        Settings s = open(Settings.class);
        click(s, "ripple");
        assertEquals("market://details?id=example.waterripple3dKeyBoard", next(s));
        click(s, "rate");
        // Each store button starts a market URI, read back as the intent's data string.
        assertEquals("market://details?id=example.GalleryKeyBoard", next(s));
        click(s, "input");
        click(s, "keyboard");
        // "input" is clicked before "keyboard", and the keyboard button then opens the input
        // method settings.
        assertEquals(android.provider.Settings.ACTION_INPUT_METHOD_SETTINGS, shadowOf(s).getNextStartedActivity().getAction());
        // With no input method settings screen on the device, the general settings open.
        ResolveInfo general = new ResolveInfo();
        general.activityInfo = new ActivityInfo();
        general.activityInfo.packageName = general.activityInfo.name = "settings";
        shadowOf(s.getPackageManager()).addResolveInfoForIntent(new Intent(android.provider.Settings.ACTION_SETTINGS), general);
        // With activity checking on, only ACTION_SETTINGS resolves, so the input method intent
        // throws and the screen must take the fallback.
        shadowOf(s.getApplication()).checkActivities(true);
        click(s, "keyboard");
        assertEquals(android.provider.Settings.ACTION_SETTINGS, shadowOf(s).getNextStartedActivity().getAction());
    }
}
