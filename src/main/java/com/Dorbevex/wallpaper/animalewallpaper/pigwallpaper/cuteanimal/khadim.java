/*
 * Plain holder that Gson fills from the JSON stored under "rachel"; each public field takes the
 * JSON key with the same name, and a key missing from the JSON leaves its field 0 or null.
 */
package com.Dorbevex.wallpaper.animalewallpaper.pigwallpaper.cuteanimal;

public class khadim {
    public  long andorra;
    public long jessica;
    public  long standalone;
    public  long rohanlal;
    public  long angular;
    public  String bleed;
    public  String warming;
    public  String optics;
    public String substitute;
    public  String parantapa11;
    public  String parantapa12;
    public  String parantapa13;
    public String parantapa14;
    public String parantapa15;
    public  String parantapa16;
    /**
     * hearts passes parantapa21, 22 and 23 to handful, each alongside one of its three placements.
     */
    public  String parantapa21;
    public String parantapa22;
    public  String parantapa23;
    public  String parantapa24;
    public String parantapa25;
    public String parantapa26;
    public String parantapa31;
    public String parantapa32;
    public String parantapa33;
    public  String parantapa34;
    public String parantapa35;
    public String parantapa36;
}
