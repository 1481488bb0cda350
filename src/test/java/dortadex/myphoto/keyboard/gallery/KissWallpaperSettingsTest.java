/*
 * Robolectric test of the KissWallpaperSettings preference screen. It expects ten rows and checks
 * that three of them, found by key, start the live wallpaper chooser for KissWallpaper, the
 * Settings screen, and a store page opened by ACTION_VIEW.
 */
package dortadex.myphoto.keyboard.gallery;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.preference.Preference;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class KissWallpaperSettingsTest {
    KissWallpaperSettings settings;

    @Before
    public void setUp() {
        settings = Robolectric.buildActivity(KissWallpaperSettings.class).setup().get();
    }

    /**
     * Clicks every row whose preference key equals key, passing the row index as both position and
     * id. Returns the next intent the screen started, or null if none.
     */
    Intent click(String key) {
        ListView list = settings.getListView();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (key.equals(((Preference) list.getAdapter().getItem(i)).getKey())) {
                list.performItemClick(null, i, i);
            }
        }
        return shadowOf(settings).getNextStartedActivity();
    }

    @Test
    public void prefsOpenWallpaperChooserSettingsAndStore() {
        assertEquals(10, settings.getListView().getAdapter().getCount());
        // The chooser intent names the wallpaper service in its live-wallpaper component extra.
        assertEquals(new ComponentName(settings, KissWallpaper.class), click("bgImagePref5")
                .getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT));
        assertEquals(Settings.class.getName(), click("bgImagePrefT").getComponent().getClassName());
        Intent store = click("bgImagePref7");
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=sampledev.SMS",
                store.getDataString());
    }
}
