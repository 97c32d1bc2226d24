/*
 * Logs an error-level message, empties the shared AdMediatorBase.viewIdMap if it exists, and then
 * asks AdMediator to schedule shutdown.
 */
package jalvaDex.stackEfficient.namFlushPixel;

import crypto.StringDecoder;

import jalvaDex.stackEfficient.filetype.AppLogger;

import java.util.Map;

class CacheClearTask implements Runnable {
    @Override
    public void run() {
        AppLogger.error(AdMediator.getLogTag(), StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) 103));
        Map<String, Integer> map = AdMediatorBase.viewIdMap;
        // The map may not exist yet. Clearing is skipped then, but shutdown is still scheduled.
        if (map != null) {
            map.clear();
        }
        AdMediator.scheduleShutdown();
    }
}
