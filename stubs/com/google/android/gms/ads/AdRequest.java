// Stand-in for the ad service's request, which is not rebuilt here: a plain value that the
// stand-in AdView and InterstitialAd accept.
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {

        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
