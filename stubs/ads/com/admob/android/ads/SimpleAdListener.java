// Stand-in for the ad service's client library, which can't be had here: a listener that does
// nothing in each callback.
package com.admob.android.ads;

public class SimpleAdListener implements AdListener {
    public void onFailedToReceiveAd(AdView adView) {
    }

    public void onFailedToReceiveRefreshedAd(AdView adView) {
    }

    public void onReceiveAd(AdView adView) {
    }

    public void onReceiveRefreshedAd(AdView adView) {
    }
}
