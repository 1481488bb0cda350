/*
 * Live wallpaper service whose only custom work is giving each new engine request a
 * KissWallpaperEngine built with this service.
 */
package dortadex.myphoto.keyboard.gallery;

import android.service.wallpaper.WallpaperService;

public class KissWallpaper extends WallpaperService {

	@Override
	public void onCreate() {
		super.onCreate();
	}

	@Override
	public Engine onCreateEngine() {
		return new KissWallpaperEngine(this);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

}
