// Stand-in for Google Mobile Ads (AdMob): the state handed to the initialisation listener.
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
