/*
 * Stores the load retry delay, then parses a JSON object of network names and integer priorities
 * into a new map and publishes it as AdMediatorBase.viewIdMap, logging any parse failure.
 */
package jalvaDex.stackEfficient.namFlushPixel;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

import jalvaDex.stackEfficient.filetype.AppLogger;

/** Reads the network priority list ({"network": priority, ...}) that dispatchResult applies, and the load retry delay. */
class PortRegistrar implements Runnable {
    final String json;
    final int loadRetryDelaySec;

    PortRegistrar(String json, int loadRetryDelaySec) {
        this.json = json;
        this.loadRetryDelaySec = loadRetryDelaySec;
    }

    @Override
    public void run() {
        // Set before parsing, so the delay applies even when the JSON is malformed; 30 seconds
        // becomes 30000, and the long multiply keeps large values from overflowing an int.
        AdMediatorBase.retryDelayMillis = loadRetryDelaySec * 1000L;
        try {
            JSONObject object = new JSONObject(json);
            Map<String, Integer> priorities = new HashMap<>();
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                priorities.put(key, object.getInt(key));
            }
            // The map is published only after every entry is read, so a bad entry leaves the
            // previous map in place.
            AdMediatorBase.viewIdMap = priorities;
        } catch (Exception e) {
            AppLogger.info(AdMediatorBase.getLogTag(), e.getMessage());
        }
    }
}
