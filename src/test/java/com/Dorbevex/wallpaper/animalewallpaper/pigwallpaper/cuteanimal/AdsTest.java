/*
 * Drives the interstitial logic of handful from a gallery launched afresh before each test, and
 * checks the show and click counts it keeps in the app's preferences. Ad settings are comma
 * strings of six numbers, a network name and an ad id. Tests that make the next network load fail
 * set that up before the launch or load it should affect.
 */
package com.Dorbevex.wallpaper.animalewallpaper.pigwallpaper.cuteanimal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.Gallery;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AdsTest extends AppStarted {
    /**
     * The cached record, parsed from the JSON in the "rachel" setting; its three parantapa fields
     * hold the ad settings that galleryViolence passes.
     */
    private khadim record() {
        return new Gson().fromJson(setting("rachel"), khadim.class);
    }

    private long shows(String placement) {
        return handful.getShowCountToday(gallery, placement);
    }

    private long clicks(String placement) {
        // java.sql.Date prints the local day as yyyy-mm-dd, so dropping the hyphens gives eight
        // digits; with the prefix and the placement they form the day's click key, read as 0 when
        // absent.
        String day = new java.sql.Date(System.currentTimeMillis()).toString().replace("-", "");
        return prefs.getLong("shashishekhar" + day + placement, 0);
    }

    /** An ad setting for the network that the setting named by networkKey names. */
    private String ad(String limits, String networkKey, String id) {
        // The middle field is the network name that the setting holds, not the key itself.
        return limits + "," + setting(networkKey) + "," + id;
    }

    /**
     * Offers three placements in order, named by "hem", "overstock" and "padman" and paired with
     * the record's settings; true means one of them showed.
     */
    private boolean galleryViolence() {
        khadim record = record();
        return handful.showInterstitial(gallery, setting("hem"), record.parantapa11, setting("overstock"), record.parantapa12,
                setting("padman"), record.parantapa13);
    }

    @Test
    public void heartsButtonShowsTheLoadedAdCountsItAndClosesOnReturn() {
        ActivityController<hearts> after = Launch.heartsAfterSettingWallpaper(gallery);

        after.get().findViewById(R.id.wilmington).performClick();
        // The click shows the preloaded "razak" ad, which is counted for that placement and also
        // in the "structured" total.
        assertEquals(1, shows(setting("razak")));
        assertEquals(1, shows(setting("structured")));
        assertEquals(setting("gupta"), setting("vids"));
        after.pause().resume();
        assertTrue(after.get().isFinishing());
    }

    /** Browses the gallery until the placement's ad shows, or for a bounded while. */
    private void browseUntilShown(String placement) {
        Gallery strip = gallery.findViewById(R.id.interfere);
        // At most 50 selections, so a placement that never shows fails the assertion instead of
        // looping; the modulo keeps the position inside the strip.
        for (int i = 0; i < 50 && shows(placement) == 0; i++) {
            strip.setSelection(i % strip.getCount());
            idle();
        }
    }

    @Test
    public void browsingShowsTheAdAndResumingLoadsTheNextOne() {
        String hem = setting("hem");
        browseUntilShown(hem);
        assertEquals(1, shows(hem));

        // Resuming loads the next ad without showing it, so the count stays at 1 until
        // galleryViolence asks for a show.
        launched.pause().resume();
        idle();
        assertEquals(1, shows(hem));
        // loaded on resume, so it shows at once
        assertTrue(galleryViolence());
        assertEquals(2, shows(hem));
    }

    @Test
    public void browsingFallsThroughToTheThirdGalleryPlacement() throws Exception {
        // The first two placements' networks fail their next load, and relaunching makes loading
        // start after that, which leaves only the "padman" placement able to show.
        InterstitialAd.failNextLoad(AdRequest.ERROR_CODE_NO_FILL);
        com.facebook.ads.InterstitialAd.failNextLoad(1001);
        gallery = Launch.fromLauncher();
        browseUntilShown(setting("padman"));
        assertEquals(1, shows(setting("padman")));
    }

    private <T> T read(DatabaseReference node, Class<T> type) {
        // A one-element array carries the value out of the listener, because captured locals must
        // be effectively final; it stays null if the read is cancelled.
        Object[] value = new Object[1];
        node.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                value[0] = snapshot.getValue(type);
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        });
        idle();
        return type.cast(value[0]);
    }

    @Test
    public void remoteRecordIsSeededAndOnlyANewerOneReplacesTheCachedOne() throws Exception {
        long stamp = Long.parseLong(setting("gauge"));
        DatabaseReference node = FirebaseDatabase.getInstance().getReference(setting("boyfriend") + setting("declaring"));
        // With the node empty, the launch seeds the remote record with the "gauge" stamp and the
        // bundled "upstairs11" setting.
        node.setValue(null);
        gallery = Launch.fromLauncher();
        mouth remote = read(node, mouth.class);
        assertEquals(stamp, remote.accordance);
        assertEquals(setting("upstairs11"), remote.trap.parantapa11);

        // newer: replaces the cached record, and its chance of 0 turns the ads off
        remote.accordance = stamp + 1;
        remote.trap.angular = 0;
        remote.trap.parantapa11 = ad("9,0,9,0,1,100", "offered", "remote-id");
        node.setValue(remote);
        gallery = Launch.fromLauncher();
        assertEquals(remote.trap.parantapa11, record().parantapa11);
        assertEquals(stamp + 1, prefs.getLong("lasted", 0));
        // With a chance of 0, no ad is shown, so the "hem" count stays at 0.
        assertFalse(galleryViolence());
        idle();
        assertEquals(0, shows(setting("hem")));

        // same stamp: nothing changes
        String cached = remote.trap.parantapa11;
        // Same stamp but another id, so the cached "remote-id" record must stay.
        remote.trap.parantapa11 = ad("9,0,9,0,1,100", "offered", "other-id");
        node.setValue(remote);
        gallery = Launch.fromLauncher();
        assertEquals(cached, record().parantapa11);
        node.setValue(null);
    }

    @Test
    public void eachNetworkLoadsThenShowsItsAd() {
        String[][] networks = {{"offered", "admob-id"}, {"confirm", "111_222"}, {"foil", "4000#Interstitial"}};
        for (String[] network : networks) {
            // The fallbacks are empty, so true means this network's own ad showed; the placement
            // is named by its network key, and the "structured" total sums all three networks.
            assertTrue(handful.showInterstitial(gallery, network[0], ad("9,0,9,0,1,100", network[0], network[1]), "", "", "", ""));
            idle();
            assertEquals(1, shows(network[0]));
        }
        assertEquals(3, shows(setting("structured")));
    }

    @Test
    public void capSkipsTheFirstCallsThenShowsEveryNthUntilItsEnd() {
        // capStart 2, capEvery 3, capEnd 100: calls 1 and 2 are skipped, call 3 shows, calls 4 and
        // 5 wait, and call 6 shows, so the counts run 0, 0, 1, 1, 1, 2.
        long[] expected = {0, 0, 1, 1, 1, 2};
        for (long count : expected) {
            handful.showInterstitial(gallery, "capped", ad("9,0,9,2,3,100", "offered", "capped-id"), "", "", "", "");
            idle();
            assertEquals(count, shows("capped"));
        }
        handful.showInterstitial(gallery, "ended", ad("9,0,9,0,1,0", "offered", "ended-id"), "", "", "", "");
        idle();
        assertEquals(0, shows("ended"));
    }

    @Test
    public void choosesTheFirstPlacementUnderItsDailyLimitsAndCountsClicks() {
        String oneShow = ad("1,0,5,0,1,100", "offered", "one-show-id");
        String oneClick = ad("5,0,1,0,1,100", "offered", "one-click-id");
        // The first setting lacks a network and an id, so it parses empty and is passed over; then
        // comes one-show, allowed one show a day, and one-click, allowed one click a day.
        String[] placements = {"no-id", "5,0,5,0,1,100", "one-show", oneShow, "one-click", oneClick};

        assertTrue(handful.showInterstitial(gallery, placements[0], placements[1], placements[2], placements[3], placements[4], placements[5]));
        idle();
        assertEquals(1, shows("one-show"));

        // one-show has used its show, so one-click shows, and its click counts both for it and for
        // the total.
        InterstitialAd.clickNextShow();
        assertTrue(handful.showInterstitial(gallery, placements[0], placements[1], placements[2], placements[3], placements[4], placements[5]));
        idle();
        assertEquals(1, shows("one-click"));
        assertEquals(1, clicks("one-click"));
        assertEquals(1, clicks(setting("structured")));

        // Both daily limits are spent, so nothing shows and the total stays at 2.
        assertFalse(handful.showInterstitial(gallery, placements[0], placements[1], placements[2], placements[3], placements[4], placements[5]));
        idle();
        assertEquals(2, shows(setting("structured")));
    }

    @Test
    public void noFillMarksThePlacementForTodayAndTheNextOneLoads() {
        // No fill marks admob and audience with a count of 9999 for today, so unity loads and
        // shows.
        InterstitialAd.failNextLoad(AdRequest.ERROR_CODE_NO_FILL);
        com.facebook.ads.InterstitialAd.failNextLoad(1001);
        assertTrue(handful.loadInterstitial(gallery, "admob", ad("9,0,9,0,1,100", "offered", "a-id"), "audience", ad("9,0,9,0,1,100", "confirm", "1_2"),
                "unity", ad("9,0,9,0,1,100", "foil", "3#p"), true));
        idle();
        assertEquals(9999, shows("admob"));
        assertEquals(9999, shows("audience"));
        assertEquals(1, shows("unity"));

        // other errors leave the placement to be tried again
        InterstitialAd.failNextLoad(2);
        // Code 2 leaves no mark, so the second call loads the placement again and shows it.
        handful.loadInterstitial(gallery, "retried", ad("9,0,9,0,1,100", "offered", "r-id"), "", "", "", "", true);
        idle();
        assertEquals(0, shows("retried"));
        handful.loadInterstitial(gallery, "retried", ad("9,0,9,0,1,100", "offered", "r-id"), "", "", "", "", true);
        idle();
        assertEquals(1, shows("retried"));
    }
}
