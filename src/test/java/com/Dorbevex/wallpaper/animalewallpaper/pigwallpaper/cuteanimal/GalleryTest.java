/*
 * Tests the gallery screen: selecting a thumbnail, setting the wallpaper through the screen-choice
 * dialog, and saving or sharing the selected image after Dexter's storage permission request.
 * Helpers map a gallery position to its bundled bitmap through the "landmarks" names.
 * answerPermissions plays both Dexter's activity and the user's answer, so it must follow the
 * click that asks. Results are read from Robolectric's wallpaper, dialog, content resolver and
 * started-intent shadows, and from the app's preferences.
 */
package com.Dorbevex.wallpaper.animalewallpaper.pigwallpaper.cuteanimal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.Gallery;
import android.widget.ImageView;

import com.karumi.dexter.DexterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashSet;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GalleryTest extends AppStarted {
    /**
     * The permissions the save and share buttons ask for; the request is compared as a set, so
     * their order does not matter.
     */
    private static final String[] STORAGE = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
    private void select(int position) {
        ((Gallery) gallery.findViewById(R.id.interfere)).setSelection(position);
        idle();
    }

    private Bitmap wallpaper(int position) {
        // Entry i of the "landmarks" array names the drawable shown at gallery position i.
        String name = gallery.getResources().getStringArray(R.array.landmarks)[position];
        int id = gallery.getResources().getIdentifier(name, "drawable", gallery.getPackageName());
        return BitmapFactory.decodeResource(gallery.getResources(), id);
    }

    /** JPEG keeps a plain colour within a few steps a channel. */
    private static void assertJpegOf(Bitmap wallpaper, Bitmap jpeg) {
        // Only pixel (0, 0) is compared, on the blue, green and red channels (shifts 0, 8 and 16),
        // each within 3, and alpha is ignored; 0xFF336699 against 0xFF346598 differs by 1 in each
        // channel and passes.
        int expected = wallpaper.getPixel(0, 0), actual = jpeg.getPixel(0, 0);
        for (int shift = 0; shift < 24; shift += 8) {
            assertEquals((expected >> shift) & 0xff, (actual >> shift) & 0xff, 3);
        }
    }

    private void click(int id) {
        gallery.findViewById(id).performClick();
        idle();
    }

    /** Plays the system's permission dialog: Dexter's activity asks, the user answers. */
    private void answerPermissions(boolean grant) {
        // The save or share click started Dexter's activity, and building it from that intent
        // makes it request the permissions.
        DexterActivity host = Robolectric.buildActivity(DexterActivity.class, nextStarted()).setup().get();
        ShadowActivity.PermissionsRequest asked = shadowOf(host).getLastRequestedPermission();
        assertEquals(new HashSet<>(Arrays.asList(STORAGE)), new HashSet<>(Arrays.asList(asked.requestedPermissions)));
        // Discards the system dialog's intent, so later nextStarted calls see the app's own
        // starts.
        nextStarted(); // the system's dialog
        int[] results = new int[STORAGE.length];
        Arrays.fill(results, grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        // Granting on the application shadow makes later permission checks pass as well, not only
        // the result delivered below.
        if (grant) {
            shadowOf(gallery.getApplication()).grantPermissions(STORAGE);
        }
        host.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, results);
        idle();
    }

    @Test
    public void selectingAThumbnailShowsThatWallpaper() {
        select(2);
        Bitmap shown = ((BitmapDrawable) ((ImageView) gallery.findViewById(R.id.mobil)).getDrawable()).getBitmap();
        assertTrue(shown.sameAs(wallpaper(2)));
    }

    @Test
    public void settingTheWallpaperAppliesToTheChosenScreensCountsAndOpensHearts() {
        WallpaperManager screens = WallpaperManager.getInstance(gallery);
        long applied = prefs.getLong("whitney", 0);

        click(R.id.config);
        // Closing the dialog sets no wallpaper and starts nothing.
        ShadowDialog.getLatestDialog().findViewById(R.id.close).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(screens).getBitmap(WallpaperManager.FLAG_SYSTEM));
        assertNull(nextStarted());

        // button, wallpaper selected, then the wallpapers expected on the home and lock screens
        int[][] steps = {{R.id.home_and_lock_screen, 1, 1, 1}, {R.id.lock_screen, 2, 1, 2}, {R.id.home_screen, 3, 3, 2}};
        // Wallpaper 1 goes on both screens, then 2 on the lock screen only, so home keeps 1, then
        // 3 on home only, so lock keeps 2.
        for (int[] step : steps) {
            select(step[1]);
            click(R.id.config);
            Dialog bezel = ShadowDialog.getLatestDialog();
            bezel.findViewById(step[0]).performClick();
            assertFalse(bezel.isShowing());
            assertTrue(shadowOf(screens).getBitmap(WallpaperManager.FLAG_SYSTEM).sameAs(wallpaper(step[2])));
            assertTrue(shadowOf(screens).getBitmap(WallpaperManager.FLAG_LOCK).sameAs(wallpaper(step[3])));
            assertEquals(hearts.class.getName(), nextStarted().getComponent().getClassName());
        }
        // "whitney" is compared with its value before the test, while "seventy" must be exactly 3,
        // one for each application.
        assertEquals(applied + 3, prefs.getLong("whitney", 0));
        assertEquals(3, prefs.getLong("seventy", 0));
        assertEquals(prefs.getString("opposition", null), prefs.getString("nodded", null));
    }

    private File saved(int position) {
        // The expected name joins "watches" with its spaces removed, "thirds", the wallpaper's
        // name and "evacuation", inside the public Downloads directory.
        String name = prefs.getString("watches", "").replace(" ", "") + prefs.getString("thirds", "")
                + gallery.getResources().getStringArray(R.array.landmarks)[position] + prefs.getString("evacuation", "");
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), name);
    }

    @Test
    public void savingWritesTheJpegToDownloadsOnceAllowed() throws Exception {
        select(1);
        click(R.id.overcoming);
        answerPermissions(true);

        File file = saved(1);
        assertTrue(file.isFile());
        byte[] jpeg = Files.readAllBytes(file.toPath());
        Bitmap written = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
        // The file must be a JPEG of wallpaper 1, and its name, after the "highlight" prefix, must
        // be stored under "nodded".
        assertJpegOf(wallpaper(1), written);
        assertEquals(prefs.getString("highlight", "") + file.getName(), prefs.getString("nodded", null));
        assertEquals(hearts.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void savingWritesNothingWhenStorageIsDenied() {
        click(R.id.overcoming);
        answerPermissions(false);

        // Wallpaper 0 is selected at launch; a denial writes no file and opens nothing.
        assertFalse(saved(0).exists());
        assertNull(nextStarted());
    }

    @Test
    public void sharingSendsTheImageFromMediaStore() throws Exception {
        click(R.id.scheduled);
        answerPermissions(true);

        Intent chooser = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps a SEND intent that carries the image as a MediaStore URI of type
        // image/jpeg, and reading that URI back must give wallpaper 0.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/jpeg", send.getType());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("image/jpeg", shadowOf(gallery.getContentResolver()).getInsertStatements().get(0)
                .getContentValues().getAsString(MediaStore.Images.Media.MIME_TYPE));
        try (InputStream image = gallery.getContentResolver().openInputStream(stream)) {
            assertJpegOf(wallpaper(0), BitmapFactory.decodeStream(image));
        }
    }
}
