/*
 * Stand-in for the Audience Network SDK's NativeAdBase: only the cache flag that loadAds takes.
 */
package com.facebook.ads;

public abstract class NativeAdBase {

    public enum MediaCacheFlag {
        ALL
    }
}
