package jalvaDex.stackEfficient.namFlushPixel;

import crypto.StringDecoder;

import app.tracking.events.EventTracker;
import jalvaDex.stackEfficient.filetype.AppLogger;

import ads.controller.AdController;

class HideAdAction extends AdConsumer {

    final boolean logEnabled;

    HideAdAction(boolean flag) {
        this.logEnabled = flag;
    }

    @Override
    public void accept(AdController ad) {
        AppLogger.error(DelayScheduler.getLogTag(),
                ad.buildKey() + StringDecoder.decodeKeyFirst((byte) -92, new byte[0], new byte[0]));
        EventTracker.logPerformance(StringDecoder.decodeKeyFirst((byte) -92, new byte[0], new byte[0]), ad.buildKey());
        ad.startLoad();
        ad.setBidPrice(0.0);
        if (this.logEnabled) {
            PlacementHelper.reportError(ad.buildKey());
        }
    }
}
