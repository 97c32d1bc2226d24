/*
 * Runnable that checks an action code against ConfigHelper flags and the controller's forceLoad;
 * permitted codes go to requestLoad, blocked ones are logged with the controller's key.
 */
package ads.controller;

import crypto.StringDecoder;

import jalvaDex.robPeDot.constantPrin.stringConstants.ConfigHelper;
import jalvaDex.stackEfficient.filetype.AppLogger;

class RetryTask implements Runnable {

    final AdController manager;
    final int action;
    final int source;
    final long delayMillis;

    RetryTask(AdController manager, int action, int source, long delayMillis) {
        this.manager = manager;
        this.action = action;
        this.source = source;
        this.delayMillis = delayMillis;
    }

    @Override
    public void run() {
        // Actions blocked by the current configuration are only logged, the rest are loaded
        blocked: {
            // Cache-first mode or forceLoad blocks actions 0, 8 and 10; the break skips to the log
            // line.
            if (ConfigHelper.isCacheFirst() || manager.forceLoad) {
                if (action == 0 || action == 8 || action == 10) {
                    break blocked;
                }
            }
            // Debug on blocks action 1 and email on blocks 11; for example action 11 with email on
            // goes straight to logging.
            if ((!ConfigHelper.isDebugEnabled() || action != 1)
                    && (!ConfigHelper.isEmailEnabled() || action != 11)) {

                if (ConfigHelper.isAnalyticsEnabled()) {
                    if (action == 2 || action == 6 || action == 7 || action == 9) {
                        break blocked;
                    }
                }
                if (!ConfigHelper.isLimitEnabled()) {
                    // requestLoad takes source before action, the reverse of this class's
                    // constructor order.
                    manager.requestLoad(source, action, delayMillis);
                    return;
                }
                // With the limit flag on, only 3, 4 and 5 fall out of the block to the log.
                if (action != 3 && action != 4 && action != 5) {
                    manager.requestLoad(source, action, delayMillis);
                    return;
                }
            }
        }
        AppLogger.error(StringDecoder.decodeKeyed(new byte[]{}, (byte) 40, new byte[]{}), manager.buildKey() + StringDecoder.decodeKeyed(new byte[]{}, (byte) 40, new byte[]{}));
    }
}
