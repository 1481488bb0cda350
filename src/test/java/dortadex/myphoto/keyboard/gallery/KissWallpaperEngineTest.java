/*
 * Robolectric tests of the KissWallpaper engine drawing into a 40 by 30 bitmap through a proxy
 * SurfaceHolder. The picture is chosen by the integer "new" in the "Score" preferences: 5 picks
 * the built-in g5 drawable, and 11 with a "path" string picks the photo file at that path. The
 * engine draws when the surface changes and again when it becomes visible. The second test uses
 * this to pick up a photo saved after the surface was set.
 */
package dortadex.myphoto.keyboard.gallery;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.lang.reflect.Proxy;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class KissWallpaperEngineTest {
    KissWallpaper wallpaper;
    SharedPreferences score;
    Bitmap surface = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
    /**
     * Each lockCanvas call returns a new Canvas over surface, so every frame the engine draws
     * lands in that bitmap. Void methods such as unlockCanvasAndPost do nothing.
     */
    SurfaceHolder holder = (SurfaceHolder) Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class<?>[] {SurfaceHolder.class},
            (p, m, a) -> m.getName().equals("lockCanvas") ? new Canvas(surface) : null);

    @Before
    public void setUp() {
        wallpaper = Robolectric.buildService(KissWallpaper.class).create().get();
        score = wallpaper.getSharedPreferences("Score", Context.MODE_PRIVATE);
    }

    @Test
    public void drawsBuiltInPictureOnSurface() {
        // commit writes at once, so the engine created on the next line already reads 5.
        score.edit().putInt("new", 5).commit();
        wallpaper.onCreateEngine().onSurfaceChanged(holder, PixelFormat.RGBA_8888, 40, 30);
        int g5 = BitmapFactory.decodeResource(wallpaper.getResources(), R.drawable.g5).getPixel(0, 0);
        // The surface's centre and bottom-right pixels are compared with the top-left pixel of the
        // decoded g5 image.
        assertEquals(g5, surface.getPixel(20, 15));
        assertEquals(g5, surface.getPixel(39, 29));
    }

    @Test
    public void drawsSavedPhotoWhenVisible() throws Exception {
        WallpaperService.Engine engine = wallpaper.onCreateEngine();
        engine.onSurfaceChanged(holder, PixelFormat.RGBA_8888, 40, 30);
        Bitmap photo = Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.MAGENTA);
        File file = new File(wallpaper.getFilesDir(), "photo.png");
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        photo.compress(Bitmap.CompressFormat.PNG, 100, png);
        Files.write(file.toPath(), png.toByteArray());
        score.edit().putInt("new", 11).putString("path", file.getPath()).commit();
        // The photo and the preference are written after the first draw, so only this visibility
        // change can have put magenta on the surface.
        engine.onVisibilityChanged(true);
        assertEquals(Color.MAGENTA, surface.getPixel(20, 15));
    }
}
