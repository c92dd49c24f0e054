// Stand-in for the ad service's full-screen ad, which is not rebuilt here: it takes its
// settings, and loadAd fetches and shows nothing.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

    public InterstitialAd(Context context) {
    }

    public void setAdListener(AdListener adListener) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequest request) {
    }
}
