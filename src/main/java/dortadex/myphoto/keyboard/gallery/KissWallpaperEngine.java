package dortadex.myphoto.keyboard.gallery;

import android.service.wallpaper.WallpaperService;

// Skeleton, to be written (issue 7).
class KissWallpaperEngine extends WallpaperService.Engine {
    KissWallpaperEngine(KissWallpaper wallpaper) {
        wallpaper.super();
    }
}
