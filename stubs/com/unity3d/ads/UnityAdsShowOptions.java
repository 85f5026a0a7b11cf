// Stand-in for Unity Ads: options of a show, none of which the app sets.
package com.unity3d.ads;

public class UnityAdsShowOptions {
}
