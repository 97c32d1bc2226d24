/*
 * Runnable that looks at one slot's pending queue in the controller's cache and, when the rule
 * chosen by the switch is met, calls either onAdError or setBannerSize with its index and slot.
 * The force field or the controller's forceLoad flag picks onAdError over setBannerSize. Both pick
 * the same call for every slot; only the queue test differs. Any exception is caught here rather
 * than thrown to the caller: it clears the slot's flag through setFlag(slot, false) and logs the
 * slot, the index and the exception message.
 */
package ads.controller;

import jalvaDex.stackEfficient.filetype.AppLogger;

import crypto.StringDecoder;

import java.util.Collection;

class AdLoadTask2 implements Runnable {

    final AdController manager;
    /**
     * Cache slot whose AdList is read; it also chooses between the empty-queue test and the
     * capacity test.
     */
    final int       slot;
    final boolean   force;
    final int       index;
    /**
     * Passed on unchanged to onAdError; it plays no part in choosing the call.
     */
    final String    key;

    AdLoadTask2(AdController manager, int slot, boolean force, int index, String key) {
        this.manager = manager;
        this.slot    = slot;
        this.force   = force;
        this.index   = index;
        this.key     = key;
    }

    @Override
    public void run() {
        try {
            AppLogger.error(StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) 40, new byte[]{}),
                    manager.buildKey() + StringDecoder.decodeKeyFirst((byte) 40, new byte[]{}, new byte[]{}) + slot);

            AdList adList = manager.getCache(slot);

            // Only the pending queue counts toward either test; the completed queue and the all
            // list are never read here.
            Collection mediaItem = adList.pending;

            AppLogger.error(
                    StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) 40, new byte[]{}),
                    manager.buildKey() + StringDecoder.decodeKeyFirst((byte) 40, new byte[]{}, new byte[]{}) + slot
                            + StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) 40, new byte[]{}) + adList.pending.size()
            );

            // Slots 3 to 5 act only once their queue is empty; other slots act while below their capacity
            switch (slot) {
                case 3: case 4: case 5:
                    if (mediaItem.isEmpty()) {
                        if (force || manager.forceLoad) {
                            manager.onAdError(index, slot, key);
                        } else {
                            manager.setBannerSize(index, slot);
                        }
                    }
                    break;

                default:
                    // Example: if resolveAdSlot(2) returned 3 and two holders were pending, 2 < 3,
                    // so slot 2 acts; with three pending it only writes the log line in the else
                    // branch.
                    if (mediaItem.size() < AdController.resolveAdSlot(slot)) {
                        AppLogger.error(StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) 40, new byte[]{}),
                                manager.buildKey() + StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) 40, new byte[]{}) + slot);

                        if (force || manager.forceLoad) {
                            manager.onAdError(index, slot, key);
                        } else {
                            manager.setBannerSize(index, slot);
                        }

                    } else {
                        AppLogger.error(StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) 40, new byte[]{}),
                                manager.buildKey() + StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) 40, new byte[]{}));
                    }
            }

        } catch (Exception e) {
            // Runs for an exception from any step above, including getCache or resolveAdSlot, so
            // the slot's flag is left false after a failed check.
            manager.setFlag(slot, false);
            AppLogger.info(StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) 40, new byte[]{}),
                    StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) 40, new byte[]{}) + slot
                            + StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) 40) + index + "\n" + e.getMessage());
        }
    }
}
