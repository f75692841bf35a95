/*
 * Stand-in for the ad network's interstitial (play-services-ads is not served here, and no ad
 * service is rebuilt): show() logs under the tag "InterstitialAd" instead of showing an ad.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class InterstitialAd {

    public InterstitialAd(Context context) {
    }

    public void show() {
        Log.i("InterstitialAd", "show");
    }
}
