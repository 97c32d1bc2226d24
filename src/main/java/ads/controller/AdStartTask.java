/*
 * Runnable that builds an ad code from the placement and key, calls the controller's
 * notifyCallback when ConfigHelper reports sharing enabled, clears canShow, and caches the ad code
 * through ConfigHelper.putCachedValue. It then branches on the network name: if the lowercased
 * name lacks the decoded substring, it logs the network and calls registerProcedure.postLog with
 * the argument 1; otherwise it only writes a log line.
 */
package ads.controller;

import jalvaDex.robPeDot.constantPrin.registerProcedure;
import jalvaDex.robPeDot.constantPrin.stringConstants.ConfigHelper;
import jalvaDex.stackEfficient.filetype.AppLogger;

import crypto.StringDecoder;

class AdStartTask implements Runnable {

    final AdController manager;
    final String    network;
    final String    placement;
    final String    key;

    AdStartTask(AdController manager, String network, String placement, String key) {
        this.manager   = manager;
        this.network   = network;
        this.placement = placement;
        this.key       = key;
    }

    @Override
    public void run() {
        AppLogger.error(StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) 96),
                StringDecoder.decodeKeyFirst((byte) 96, new byte[]{}, new byte[]{}) + network);

        // Built before any state changes, so the value cached further down is the one for this
        // placement and key.
        String adCode = manager.buildAdCode(placement, key);

        if (ConfigHelper.isShareEnabled()) {
            AppLogger.error(StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) 96),
                    StringDecoder.decodeKeyFirst((byte) 96, new byte[]{}, new byte[]{}));
            manager.notifyCallback();
        }

        // Cleared on every run, whether or not the callback above fired.
        manager.canShow = false;

        ConfigHelper.putCachedValue(StringDecoder.decodeKeyFirst((byte) 96, new byte[]{}, new byte[]{}), adCode);

        // The name is lowercased before the test, so a difference in letter case alone does not
        // change the branch.
        if (!network.toLowerCase().contains(StringDecoder.decodeKeyFirst((byte) 96, new byte[]{}, new byte[]{}))) {
            AppLogger.error(StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) 96),
                    StringDecoder.decodeKeyFirst((byte) 96, new byte[]{}, new byte[]{}) + network);
            registerProcedure.postLog(StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) 96), 1);
        } else {
            AppLogger.error(StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) 96),
                    StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) 96, new byte[]{}));
        }
    }
}
