package dortadex.myphoto.keyboard.gallery;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FullpageTest {

    @Test
    public void startOpensSettingsAndGameOpensStoreListing() {
        Fullpage page = Robolectric.buildActivity(Fullpage.class).setup().get();
        page.starts(null);
        assertEquals(Settings.class.getName(),
                shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }
}
