// Stand-in for Google Mobile Ads (AdMob): the banner view. It draws nothing of its own and only
// counts the requests that it was asked to load.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
    private int loadedRequests;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest request) {
        loadedRequests++;
    }

    public int getLoadedRequests() {
        return loadedRequests;
    }
}
