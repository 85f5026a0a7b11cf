/*
 * Holds a long accordance together with a nested khadim object, trap.
 */
package com.Dorbevex.wallpaper.animalewallpaper.pigwallpaper.cuteanimal;

public class mouth {
     public  long accordance;
     public  khadim trap;
}
