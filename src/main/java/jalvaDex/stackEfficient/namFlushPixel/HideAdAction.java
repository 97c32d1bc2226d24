/*
 * Consumer that, for each ad handed to it, logs and records an analytics event keyed by the ad,
 * starts its load with the bid price zeroed and, when built with the flag set, passes the ad's key
 * to ErrorReporter.
 */
package jalvaDex.stackEfficient.namFlushPixel;

import crypto.StringDecoder;

import jalvaDex.colEntiSi.intFoArchitecture.Analytics;
import jalvaDex.stackEfficient.filetype.AppLogger;

import ads.controller.AdController;

class HideAdAction extends AdConsumer {

    /**
     * Fixed at construction; decides whether accept also reports the ad's key.
     */
    final boolean logEnabled;

    HideAdAction(boolean flag) {
        this.logEnabled = flag;
    }

    @Override
    public void accept(AdController ad) {
        AppLogger.error(AdScheduler.getLogTag(),
                ad.buildKey() + StringDecoder.decodeKeyFirst((byte) -92, new byte[0], new byte[0]));
        Analytics.creationPerformanceMi(StringDecoder.decodeKeyFirst((byte) -92, new byte[0], new byte[0]), ad.buildKey());
        ad.startLoad();
        ad.setBidPrice(0.0);
        if (this.logEnabled) {
            ErrorReporter.reportError(ad.buildKey());
        }
    }
}
