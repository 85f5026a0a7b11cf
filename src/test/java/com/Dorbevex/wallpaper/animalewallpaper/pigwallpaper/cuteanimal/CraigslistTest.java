package com.Dorbevex.wallpaper.animalewallpaper.pigwallpaper.cuteanimal;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class CraigslistTest {
    private static void assertEmpty(craigslist setting) {
        assertEquals(0, setting.tidal + setting.publicly + setting.creditors + setting.sparks + setting.infectious + setting.these);
        assertEquals("", setting.flush + setting.inaugural);
    }

    @Test
    public void readsTheEightFieldsOfAnAdSetting() {
        craigslist setting = new craigslist(" 6, 0, 2 ,1, 3, 100, Ad Mob , ca-app-pub-1/2 ");
        assertEquals(6, setting.tidal);
        assertEquals(0, setting.publicly);
        assertEquals(2, setting.creditors);
        assertEquals(1, setting.sparks);
        assertEquals(3, setting.infectious);
        assertEquals(100, setting.these);
        assertEquals("admob", setting.flush);
        assertEquals("ca-app-pub-1/2", setting.inaugural);

        assertEquals(1, new craigslist("6,0,2,1,0,100,admob,id").infectious);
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
