// Stand-in for Google Mobile Ads (AdMob): an ad request and the load error codes that the app
// compares with.
package com.google.android.gms.ads;

public class AdRequest {
    public static final int ERROR_CODE_INVALID_REQUEST = 1;
    public static final int ERROR_CODE_NO_FILL = 3;

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
