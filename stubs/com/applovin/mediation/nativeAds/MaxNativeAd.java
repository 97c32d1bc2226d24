// Stand-in for AppLovin MAX's MaxNativeAd (used as a type only; the stand-in serves no creatives).
package com.applovin.mediation.nativeAds;

public class MaxNativeAd {
}
