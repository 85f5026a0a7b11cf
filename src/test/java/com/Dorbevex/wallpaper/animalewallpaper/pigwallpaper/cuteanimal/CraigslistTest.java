/*
 * Checks how craigslist parses an ad setting of eight comma fields, six numbers followed by a
 * network and an ad id; any malformed input gives all zeros and empty strings.
 */
package com.Dorbevex.wallpaper.animalewallpaper.pigwallpaper.cuteanimal;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class CraigslistTest {
    private static void assertEmpty(craigslist setting) {
        // The six numbers are checked together through a single sum.
        assertEquals(0, setting.showsPerDay + setting.publicly + setting.clicksPerDay + setting.capStart + setting.capEvery + setting.capEnd);
        assertEquals("", setting.network + setting.adId);
    }

    @Test
    public void readsTheEightFieldsOfAnAdSetting() {
        // Fields are trimmed, and the network is lowercased with its inner spaces removed, so " Ad
        // Mob " reads as "admob".
        craigslist setting = new craigslist(" 6, 0, 2 ,1, 3, 100, Ad Mob , ca-app-pub-1/2 ");
        assertEquals(6, setting.showsPerDay);
        assertEquals(0, setting.publicly);
        assertEquals(2, setting.clicksPerDay);
        assertEquals(1, setting.capStart);
        assertEquals(3, setting.capEvery);
        assertEquals(100, setting.capEnd);
        assertEquals("admob", setting.network);
        assertEquals("ca-app-pub-1/2", setting.adId);

        // A capEvery of 0 is read as 1.
        assertEquals(1, new craigslist("6,0,2,1,0,100,admob,id").capEvery);
    }

    @Test
    public void malformedSettingsGiveAnEmptyOne() {
        assertEmpty(new craigslist(""));
        assertEmpty(new craigslist("6,0,2,1,3,100,admob"));
        assertEmpty(new craigslist("six,0,2,1,3,100,admob,id"));
        assertEmpty(new craigslist("6,0,2, ,3,100,admob,id"));
        assertEmpty(new craigslist("6,0,2,one,3,100,admob,id"));
        assertEmpty(new craigslist("6,0,2,1,3, ,admob,id"));
    }
}
