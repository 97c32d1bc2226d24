// Stand-in for AppLovin MAX's segment collection builder implementation.
package com.applovin.impl.mediation;

import com.applovin.mediation.MaxSegmentCollection;

public class MaxSegmentCollectionImpl extends MaxSegmentCollection {
    public static class BuilderImpl implements MaxSegmentCollection.Builder {
        public BuilderImpl() {
        }
    }
}
