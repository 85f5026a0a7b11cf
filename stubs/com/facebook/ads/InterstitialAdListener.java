// Stand-in for Meta Audience Network: what an interstitial reports.
package com.facebook.ads;

public interface InterstitialAdListener {
    void onAdLoaded(Ad ad);

    void onError(Ad ad, AdError adError);

    void onInterstitialDisplayed(Ad ad);

    void onLoggingImpression(Ad ad);

    void onAdClicked(Ad ad);

    void onInterstitialDismissed(Ad ad);
}
