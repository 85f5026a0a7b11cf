package com.Dorbevex.wallpaper.animalewallpaper.pigwallpaper.cuteanimal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Gallery;
import android.widget.ImageView;

import com.google.android.gms.ads.AdView;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void launcherOpensGalleryWithBundledSettingsAndWallpapers() throws Exception {
        Activity gallery = Launch.fromLauncher();
        SharedPreferences prefs = gallery.getSharedPreferences("evaluationemeritus", Context.MODE_PRIVATE);

        assertEquals("drawable", prefs.getString("hopes", null));
        khadim record = new Gson().fromJson(prefs.getString("rachel", ""), khadim.class);
        assertEquals(prefs.getString("upstairs11", null), record.parantapa11);
        assertEquals(Long.parseLong(prefs.getString("greatest", null)), record.angular);
        long feels = prefs.getLong("feels" + prefs.getString("hem", null), 0);
        assertTrue(feels >= 1 && feels <= Integer.parseInt(prefs.getString("gauge", null)));

        Gallery strip = gallery.findViewById(R.id.interfere);
        assertEquals(gallery.getResources().getStringArray(R.array.landmarks).length, strip.getCount());
        assertEquals(1, ((AdView) gallery.findViewById(R.id.adView)).getLoadedRequests());
        assertNotNull(((ImageView) gallery.findViewById(R.id.mobil)).getDrawable());
    }
}
