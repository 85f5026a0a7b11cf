/*
 * Base for the Robolectric tests: before each test it launches the app from its launcher and keeps
 * the controller, the activity and its "evaluationemeritus" preferences, from which setting()
 * reads strings, or null when a key is absent.
 */
package com.Dorbevex.wallpaper.animalewallpaper.pigwallpaper.cuteanimal;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import org.junit.Before;
import org.robolectric.android.controller.ActivityController;

/** Starts the app from its launcher before each test, and reads its settings. */
abstract class AppStarted {
    ActivityController<? extends Activity> launched;
    Activity gallery;
    SharedPreferences prefs;

    @Before
    public void start() throws Exception {
        launched = Launch.launched();
        gallery = launched.get();
        prefs = gallery.getSharedPreferences("evaluationemeritus", Context.MODE_PRIVATE);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Takes the next intent the gallery started and removes it, so each start is read only once.
     */
    Intent nextStarted() {
        return shadowOf(gallery).getNextStartedActivity();
    }

    String setting(String key) {
        return prefs.getString(key, null);
    }
}
