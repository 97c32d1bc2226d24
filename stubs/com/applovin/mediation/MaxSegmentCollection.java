// Stand-in for AppLovin MAX's MaxSegmentCollection (its Builder is used as a type only).
package com.applovin.mediation;

public class MaxSegmentCollection {
    public interface Builder {
    }
}
