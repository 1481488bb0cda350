package dortadex.myphoto.keyboard.gallery;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

class KissWallpaperEngine extends WallpaperService.Engine {

	// The keyboard view picks the "Score" picture as its background and follows its changes.
	private final LatinKeyboardView keyboardView;
	private SurfaceHolder holder;

	KissWallpaperEngine(KissWallpaper wallpaper) {
		// Engine is an inner class of WallpaperService, so its constructor needs the enclosing
		// wallpaper.
		wallpaper.super();
		keyboardView = new LatinKeyboardView(wallpaper, null);
		holder = getSurfaceHolder();
	}

	@Override
	public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
		super.onSurfaceChanged(holder, format, width, height);
		// Later frames draw on the latest holder.
		this.holder = holder;
		drawFrame();
	}

	@Override
	public void onVisibilityChanged(boolean visible) {
		// A hidden wallpaper is not drawn.
		if (visible) {
			drawFrame();
		}
	}

	// Draws the keyboard's picture scaled to the whole surface.
	void drawFrame() {
		Canvas canvas = holder.lockCanvas();
		// lockCanvas gives null while the surface cannot be drawn; the frame is skipped then.
		if (canvas == null) {
			return;
		}
		Drawable picture = keyboardView.getBackground();
		picture.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
		picture.draw(canvas);
		// Every locked canvas is posted, so the surface is not left locked.
		holder.unlockCanvasAndPost(canvas);
	}
}
