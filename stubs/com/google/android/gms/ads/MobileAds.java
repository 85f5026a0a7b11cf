// Stand-in for Google Mobile Ads (AdMob), which no registry here serves: initialisation answers at
// once on the main thread, and the request configuration is taken and left unused.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onInitializationComplete(new InitializationStatus() { }));
    }

    public static void setRequestConfiguration(RequestConfiguration configuration) {
    }
}
