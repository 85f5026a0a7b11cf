// Stand-in for Google Mobile Ads (AdMob): a request configuration. The stand-in serves no real
// ads, so the test device ids that it would carry are not kept.
package com.google.android.gms.ads;

import java.util.List;

public class RequestConfiguration {
    public static class Builder {
        public Builder setTestDeviceIds(List<String> ids) {
            return this;
        }

        public RequestConfiguration build() {
            return new RequestConfiguration();
        }
    }
}
