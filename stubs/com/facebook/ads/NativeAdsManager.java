/*
 * Stand-in for the Audience Network SDK's NativeAdsManager, which can't be had here. No ad server is
 * reachable, so it never loads an ad: isLoaded stays false and it hands out no NativeAd.
 */
package com.facebook.ads;

import android.content.Context;

public class NativeAdsManager {

    /**
     * Keeps none of its arguments, where the SDK requests that many ads for the placement.
     */
    public NativeAdsManager(Context context, String placementId, int numAdsRequested) {
    }

    public void loadAds() {
    }

    public void loadAds(NativeAdBase.MediaCacheFlag cacheFlag) {
    }

    public boolean isLoaded() {
        return false;
    }

    public NativeAd nextNativeAd() {
        return null;
    }
}
