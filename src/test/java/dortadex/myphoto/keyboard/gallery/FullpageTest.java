/*
 * Robolectric tests of the Fullpage activity. A click on its "starts" button or a back key press
 * starts Settings and finishes the page, while other keys are not consumed. Game buttons open a
 * store listing by a market URI, and fall back to the web address when no activity answers that
 * URI.
 */
package dortadex.myphoto.keyboard.gallery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FullpageTest {
    Fullpage page;

    @Before
    public void open() {
        page = Robolectric.buildActivity(Fullpage.class).setup().get();
    }

    void click(String text) {
        ArrayList<View> found = new ArrayList<>();
        // FIND_VIEWS_WITH_TEXT matches any view whose text contains the string, ignoring case, so
        // the first match is clicked, and an absent label fails with IndexOutOfBoundsException.
        page.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
    }

    String next() {
        // getNextStartedActivity removes the intent it returns, so each call reads a later start.
        return shadowOf(page).getNextStartedActivity().getDataString();
    }

    @Test
    public void startAndBackOpenSettings() {
        click("starts");
        assertEquals(Settings.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        assertTrue(page.isFinishing());
        // The first page has finished, so a new one is built for the key checks.
        open();
        // Other keys, such as volume, are left to the system.
        assertFalse(page.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
        page.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(Settings.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        assertTrue(page.isFinishing());
    }

    @Test
    public void gameOpensMarketListingAndWebWhenNoStoreAnswers() {
        click("game11");
        assertEquals("market://details?id=sampledev.voicetoanswercallerid", next());
        String web = "https://play.google.com/store/apps/details?id=sampledev.crackyourscreen";
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        // Robolectric resolves the intent to this activity only when its package and class names
        // are set.
        browser.activityInfo.packageName = browser.activityInfo.name = "browser";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(web)), browser);
        // With activity checking on, starting an intent that no registered activity resolves
        // throws ActivityNotFoundException. Only the web URL has a resolver, so the market URI
        // fails and the page must open the web URL instead.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        click("game14");
        assertEquals(web, next());
    }
}
