// Stand-in for AppLovin MAX's MaxAdWaterfallInfo (used as a type only).
package com.applovin.mediation;

public interface MaxAdWaterfallInfo {
}
