/*
 * Tests hearts, the screen started after a wallpaper is set or saved, and coastline, its list of
 * apps. The tests expect hearts to cycle its mode with each launch: rating, then developer link,
 * then more apps. Tests reach a later mode by launching and destroying the earlier ones in order.
 * Store links are built from the app's settings and resolved through PackageManager, and started
 * intents are read back from Robolectric.
 */
package com.Dorbevex.wallpaper.animalewallpaper.pigwallpaper.cuteanimal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HeartsTest extends AppStarted {
    /**
     * IMAGES and SUFFIXES run in parallel: clicking image i opens the store link that ends in the
     * setting named by suffix i.
     */
    private static final int[] IMAGES = {R.id.filmed, R.id.liability, R.id.aiman, R.id.eddy, R.id.respective, R.id.diverse, R.id.recovering, R.id.despite};
    private static final String[] SUFFIXES = {"tolerated", "food", "moulik", "shirt", "democrat", "kaiser", "tiki", "heer"};

    private ActivityController<hearts> heartsAfterSettingWallpaper() {
        return Launch.heartsAfterSettingWallpaper(gallery);
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static boolean shown(Activity screen, int id) {
        return screen.findViewById(id).getVisibility() == View.VISIBLE;
    }

    private void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        idle();
    }

    /** Installs an app whose activity handles market links. */
    private void installMarketApp(String packageName) {
        // Registers an activity under the given package with a VIEW filter for the scheme of the
        // "stresses" link, so market links resolve to it.
        ComponentName store = new ComponentName(packageName, packageName + ".Details");
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme(Uri.parse(setting("stresses")).getScheme());
        shadowOf(gallery.getPackageManager()).addActivityIfNotPresent(store);
        shadowOf(gallery.getPackageManager()).addIntentFilterForActivity(store, filter);
    }

    @Test
    public void ratingModeStartsTheReviewThenOpensTheStorePageOnTheWeb() {
        hearts screen = heartsAfterSettingWallpaper().get();

        assertTrue(shown(screen, R.id.bleeding));
        assertEquals(setting("recently"), text(screen, R.id.improving));
        assertEquals(setting("opposition"), text(screen, R.id.drives));
        assertEquals(setting("freshman"), text(screen, R.id.grounded));
        assertEquals(setting("sinclair"), text(screen, R.id.repeatedly));

        click(screen, R.id.repeatedly);
        // The click records the rating under "scared" and falls back to the web store page, an
        // implicit intent because no market app is installed.
        assertEquals(1, prefs.getLong("scared", 0));
        assertNotNull(ShadowToast.getTextOfLatestToast()); // the review flow's failure, shown
        Intent store = nextStarted();
        assertNull(store.getComponent());
        assertEquals(Uri.parse(setting("action") + screen.getPackageName()), store.getData());
        assertNull(nextStarted()); // the store page opens once
        // Afterwards the rating panel hides, and wilmington becomes a BACK button that finishes
        // hearts.
        assertFalse(shown(screen, R.id.bleeding));
        assertEquals("BACK", text(screen, R.id.wilmington));
        click(screen, R.id.wilmington);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void linkModeOpensTheDeveloperPageAndClosesOnReturn() {
        // Destroying the first launch leaves the second in link mode, which opens "brought"
        // followed by the "skis" id.
        heartsAfterSettingWallpaper().destroy();
        ActivityController<hearts> link = heartsAfterSettingWallpaper();
        assertEquals(setting("reports"), text(link.get(), R.id.grounded));

        click(link.get(), R.id.repeatedly);
        assertEquals(Uri.parse(setting("brought") + setting("skis")), nextStarted().getData());
        // Pause and resume stand for returning from the page, after which hearts finishes.
        link.pause().resume();
        assertTrue(link.get().isFinishing());
    }

    @Test
    public void moreAppsModeOpensCoastlineAndClosesOnReturn() {
        // Two earlier launches put the third in more-apps mode, whose button starts coastline;
        // Launch.next fails unless that was the next start.
        heartsAfterSettingWallpaper().destroy();
        heartsAfterSettingWallpaper().destroy();
        ActivityController<hearts> more = heartsAfterSettingWallpaper();
        assertEquals(setting("flock"), text(more.get(), R.id.grounded));

        click(more.get(), R.id.repeatedly);
        Launch.next(coastline.class);
        more.pause().resume();
        assertTrue(more.get().isFinishing());

        hearts again = heartsAfterSettingWallpaper().get();
        // sisters closes hearts at once.
        click(again, R.id.sisters);
        assertTrue(again.isFinishing());
    }

    @Test
    public void coastlineShowsTheAppsAndOpensEachByItsLink() {
        coastline apps = launchCoastline();

        assertEquals(setting("huda"), text(apps, R.id.algebraic));
        // Titles and names are matched pairwise by index, and every subtitle shows the same
        // "dosage" text.
        int[] titles = {R.id.prayer, R.id.spawn, R.id.borne, R.id.twink, R.id.horses, R.id.vishwesh, R.id.lingam, R.id.discovered};
        String[] names = {"kaunteya", "banff", "watkins", "sudhir", "vibrant", "standby", "remedial", "snyder"};
        for (int i = 0; i < titles.length; i++) {
            assertEquals(setting(names[i]), text(apps, titles[i]));
        }
        for (int subtitle : new int[] {R.id.directive, R.id.grease, R.id.fadlullah, R.id.sendhilnathan, R.id.uncovered, R.id.suyash, R.id.meat, R.id.labels}) {
            assertEquals(setting("dosage"), text(apps, subtitle));
        }
        for (int i = 0; i < IMAGES.length; i++) {
            click(apps, IMAGES[i]);
            assertEquals(Uri.parse(setting("action") + setting(SUFFIXES[i])), nextStarted().getData());
        }
        click(apps, R.id.bild);
        assertTrue(apps.isFinishing());

        coastline back = launchCoastline();
        ArrayList<View> found = new ArrayList<>();
        // The second back control is found by its text rather than by an id.
        back.getWindow().getDecorView().findViewsWithText(found, "Back", View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
        assertTrue(back.isFinishing());
    }

    private hearts launchHearts() {
        // Builds hearts straight from an intent, without setting a wallpaper through the gallery.
        return Robolectric.buildActivity(hearts.class, new Intent(gallery, hearts.class)).setup().get();
    }

    private coastline launchCoastline() {
        return Robolectric.buildActivity(coastline.class, new Intent(gallery, coastline.class)).setup().get();
    }

    @Test
    public void modeFollowsLaunchCountRatingAndAds() {
        hearts screen = null;
        // Four direct launches give rating, link, more apps, then rating again.
        for (String mode : new String[] {"freshman", "reports", "flock", "freshman"}) {
            screen = launchHearts();
            assertEquals(setting(mode), text(screen, R.id.grounded));
        }
        // from the fourth launch on, rating mode keeps only its own button
        assertFalse(shown(screen, R.id.wilmington));

        // With ads off, the launch stays in rating mode and still hides wilmington.
        handful.adsEnabled = false;
        screen = launchHearts();
        assertEquals(setting("freshman"), text(screen, R.id.grounded));
        assertFalse(shown(screen, R.id.wilmington));

        // once rated, even launches offer more apps and odd ones link
        prefs.edit().putLong("scared", 1).commit();
        for (String mode : new String[] {"flock", "reports"}) {
            assertEquals(setting(mode), text(launchHearts(), R.id.grounded));
        }
    }

    @Test
    public void developerPageTakesTheNamePrefixForNonDigitIds() {
        // With "set_or_save_count" at 1 the launch opens link mode, and a developer id that
        // contains non-digits goes to the "simply" link with the name appended.
        prefs.edit().putLong("set_or_save_count", 1).putString("skis", "Cute Animal Studio").commit();
        hearts link = launchHearts();

        click(link, R.id.repeatedly);
        assertEquals(Uri.parse(setting("simply") + "Cute Animal Studio"), nextStarted().getData());
    }

    @Test
    public void storeLinksOpenInTheStoreAppOnlyWhenItIsInstalled() {
        hearts screen = launchHearts();
        coastline apps = launchCoastline();

        // A market app under another package does not count, so the web link is still used.
        installMarketApp("com.example.othermarket");
        screen.openStorePage(screen, "app.one");
        assertEquals(Uri.parse(setting("action") + "app.one"), nextStarted().getData());

        // Once the package named by "secretary" handles market links, the intent targets it with
        // the "stresses" link, and coastline's images follow the same path.
        installMarketApp(setting("secretary"));
        screen.openStorePage(screen, "app.one");
        Intent inStore = nextStarted();
        assertEquals(setting("secretary"), inStore.getComponent().getPackageName());
        assertEquals(Uri.parse(setting("stresses") + "app.one"), inStore.getData());

        click(apps, R.id.despite);
        inStore = nextStarted();
        assertEquals(setting("secretary"), inStore.getComponent().getPackageName());
        assertEquals(Uri.parse(setting("stresses") + setting("heer")), inStore.getData());
    }
}
