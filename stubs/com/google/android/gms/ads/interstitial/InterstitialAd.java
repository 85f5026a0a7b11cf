// Stand-in for Google Mobile Ads (AdMob) interstitials, which no registry here serves. A load
// answers on the main thread with a loaded ad, unless a test's own call to failNextLoad made it
// fail with that error code. Showing reports the ad shown, then dismissed; a test's own call to
// clickNextShow makes the user tap it in between.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

public class InterstitialAd {
    private static Integer nextLoadError;
    private static boolean nextShowClicked;
    private final String adUnitId;
    private FullScreenContentCallback callback = new FullScreenContentCallback();

    private InterstitialAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static void failNextLoad(int errorCode) {
        nextLoadError = errorCode;
    }

    public static void clickNextShow() {
        nextShowClicked = true;
    }

    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback loadCallback) {
        Integer error = nextLoadError;
        nextLoadError = null;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (error == null) {
                loadCallback.onAdLoaded(new InterstitialAd(adUnitId));
            } else {
                loadCallback.onAdFailedToLoad(new LoadAdError(error, "No ad for " + adUnitId));
            }
        });
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public void show(Activity activity) {
        callback.onAdShowedFullScreenContent();
        if (nextShowClicked) {
            nextShowClicked = false;
            callback.onAdClicked();
        }
        callback.onAdDismissedFullScreenContent();
    }
}
