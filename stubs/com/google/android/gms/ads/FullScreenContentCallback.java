// Stand-in for Google Mobile Ads (AdMob): what a shown interstitial reports.
package com.google.android.gms.ads;

public class FullScreenContentCallback {
    public void onAdShowedFullScreenContent() {
    }

    public void onAdClicked() {
    }

    public void onAdDismissedFullScreenContent() {
    }
}
