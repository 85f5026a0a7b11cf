// Stand-in for Unity Ads, which no registry here serves. Initialising and loading answer on the
// main thread with success; showing reports the ad started, then completed.
package com.unity3d.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class UnityAds {
    public enum UnityAdsInitializationError { }

    public enum UnityAdsLoadError { }

    public enum UnityAdsShowError { }

    public enum UnityAdsShowCompletionState { COMPLETED }

    public static void initialize(Context context, String gameId, boolean testMode, IUnityAdsInitializationListener listener) {
        new Handler(Looper.getMainLooper()).post(listener::onInitializationComplete);
    }

    public static void load(String placementId, IUnityAdsLoadListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onUnityAdsAdLoaded(placementId));
    }

    public static void show(Activity activity, String placementId, UnityAdsShowOptions options, IUnityAdsShowListener listener) {
        listener.onUnityAdsShowStart(placementId);
        listener.onUnityAdsShowComplete(placementId, UnityAdsShowCompletionState.COMPLETED);
    }
}
