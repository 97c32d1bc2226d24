package ads.controller;

import common.config.prefs.EventReporter;
import common.config.prefs.stringConstants.AppSettings;
import common.data.store.KeyValueStore;
import jalvaDex.stackEfficient.filetype.AppLogger;

import crypto.StringDecoder;

class AdStartTask implements Runnable {

    final AdManager manager;
    final String    network;
    final String    placement;
    final String    key;

    AdStartTask(AdManager manager, String network, String placement, String key) {
        this.manager   = manager;
        this.network   = network;
        this.placement = placement;
        this.key       = key;
    }

    @Override
    public void run() {
        AppLogger.error(StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) 96),
                StringDecoder.decodeKeyFirst((byte) 96, new byte[]{}, new byte[]{}) + network);

        String adCode = manager.buildAdCode(placement, key);

        if (AppSettings.isShareEnabled()) {
            AppLogger.error(StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) 96),
                    StringDecoder.decodeKeyFirst((byte) 96, new byte[]{}, new byte[]{}));
            manager.notifyCallback();
        }

        manager.canShow = false;

        KeyValueStore.put(StringDecoder.decodeKeyFirst((byte) 96, new byte[]{}, new byte[]{}), adCode);

        if (!network.toLowerCase().contains(StringDecoder.decodeKeyFirst((byte) 96, new byte[]{}, new byte[]{}))) {
            AppLogger.error(StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) 96),
                    StringDecoder.decodeKeyFirst((byte) 96, new byte[]{}, new byte[]{}) + network);
            EventReporter.postLog(StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) 96), 1);
        } else {
            AppLogger.error(StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) 96),
                    StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) 96, new byte[]{}));
        }
    }
}
