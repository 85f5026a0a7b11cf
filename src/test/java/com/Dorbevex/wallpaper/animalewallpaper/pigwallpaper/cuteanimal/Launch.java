package com.Dorbevex.wallpaper.animalewallpaper.pigwallpaper.cuteanimal;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** Plays the launcher's part: starts the activity that the manifest's MAIN/LAUNCHER intent names. */
final class Launch {
    static Activity fromLauncher() throws ClassNotFoundException {
        return launched().get();
    }

    static ActivityController<? extends Activity> launched() throws ClassNotFoundException {
        // The preview's decode runs inline, so that idling the main looper delivers its result.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        Context app = RuntimeEnvironment.getApplication();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        ActivityInfo info = app.getPackageManager().queryIntentActivities(main, 0).get(0).activityInfo;
        Class<? extends Activity> type = Class.forName(info.name).asSubclass(Activity.class);
        ActivityController<? extends Activity> activity = Robolectric.buildActivity(type, main.setClassName(info.packageName, info.name)).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Sets the gallery's selected wallpaper on the home screen, which opens hearts. */
    static ActivityController<hearts> heartsAfterSettingWallpaper(Activity gallery) {
        gallery.findViewById(R.id.config).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.home_screen).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ActivityController<hearts> hearts = next(hearts.class);
        shadowOf(Looper.getMainLooper()).idle();
        return hearts;
    }

    /** Builds the activity that the app last asked to start, as the host would. */
    static <T extends Activity> ActivityController<T> next(Class<T> type) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup();
    }
}
