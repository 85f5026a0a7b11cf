/*
 * Checks the state a launcher start leaves behind. The bundled settings must be in place and the
 * cached ad record must match them. A per-placement value under "feels" must lie between 1 and
 * "gauge". The gallery must list every wallpaper, with one banner request and a preview image.
 */
package com.Dorbevex.wallpaper.animalewallpaper.pigwallpaper.cuteanimal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.Gallery;
import android.widget.ImageView;

import com.google.android.gms.ads.AdView;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest extends AppStarted {
    @Test
    public void launcherOpensGalleryWithBundledSettingsAndWallpapers() {
        assertEquals("drawable", setting("hopes"));
        khadim record = new Gson().fromJson(setting("rachel"), khadim.class);
        assertEquals(setting("upstairs11"), record.parantapa11);
        assertEquals(Long.parseLong(setting("greatest")), record.angular);
        // The key joins "feels" with the name of the "hem" placement.
        long feels = prefs.getLong("feels" + setting("hem"), 0);
        assertTrue(feels >= 1 && feels <= Integer.parseInt(setting("gauge")));

        Gallery strip = gallery.findViewById(R.id.interfere);
        assertEquals(gallery.getResources().getStringArray(R.array.landmarks).length, strip.getCount());
        assertEquals(1, ((AdView) gallery.findViewById(R.id.adView)).getLoadedRequests());
        assertNotNull(((ImageView) gallery.findViewById(R.id.mobil)).getDrawable());
    }
}
