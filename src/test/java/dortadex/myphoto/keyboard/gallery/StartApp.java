/*
 * Starts the app headlessly under Robolectric with native graphics and draws three of its surfaces
 * into bitmaps. The launcher activity is built first because its context also hosts the text field
 * that the keyboard binds to. The keyboard and the wallpaper engine run as services outside any
 * window, so the test supplies what the system would: an input connection for one, a surface
 * holder for the other.
 */
package dortadex.myphoto.keyboard.gallery;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.inputmethodservice.InputMethodService;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The app's start inside Robolectric (mvn test -Dtest=StartApp): the launcher activity, the input
 * method bound to a text field and the live wallpaper's engine, each saved as a PNG to
 * target/screens/. Not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The launch intent names the activity class, which is loaded by name and set up through
        // its full lifecycle before the decor view is drawn.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity activity = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch)
                .setup().get();
        save(activity.getWindow().getDecorView(), "launcher");

        SoftKeyboard keyboard = Robolectric.buildService(SoftKeyboard.class).create().get();
        EditText field = new EditText(activity);
        EditorInfo info = new EditorInfo();
        InputConnection connection = field.onCreateInputConnection(info);
        // doStartInput is not public, so reflection calls it to hand the keyboard the field's
        // connection and editor info, as a system bind would, before its input view exists.
        Method doStartInput = InputMethodService.class.getDeclaredMethod("doStartInput",
                InputConnection.class, EditorInfo.class, boolean.class);
        doStartInput.setAccessible(true);
        doStartInput.invoke(keyboard, connection, info, false);
        View input = keyboard.onCreateInputView();
        keyboard.onStartInputView(info, false);
        // The width is fixed at 320 px while the height stays unspecified, so the keyboard picks
        // its own height; the layout then gives the view the nonzero size that save needs.
        input.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        input.layout(0, 0, input.getMeasuredWidth(), input.getMeasuredHeight());
        save(input, "keyboard");

        Bitmap surface = Bitmap.createBitmap(320, 470, Bitmap.Config.ARGB_8888);
        // Every holder method returns null except lockCanvas, which returns a canvas over the
        // surface bitmap, so the engine's drawing lands there.
        SurfaceHolder holder = (SurfaceHolder) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {SurfaceHolder.class},
                (p, m, a) -> m.getName().equals("lockCanvas") ? new Canvas(surface) : null);
        KissWallpaper wallpaper = Robolectric.buildService(KissWallpaper.class).create().get();
        wallpaper.onCreateEngine().onSurfaceChanged(holder, PixelFormat.RGBA_8888, 320, 470);
        write(surface, "wallpaper");
    }

    private static void save(View view, String name) throws Exception {
        // createBitmap throws on a zero width or height, so the view must already be laid out.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        write(bitmap, name);
    }

    private static void write(Bitmap bitmap, String name) throws Exception {
        File dir = new File("target/screens");
        // The directory is relative to the working directory; mkdirs returns false if it already
        // exists, which is harmless here.
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
