/*
 * Resets banner and refresh state: cancels the banner search, may mark the refresh timer's start,
 * logs whether this is a restart, clears both refresh flags and resets each module in the shared
 * map.
 */
package jalvaDex.stackEfficient.namFlushPixel;

import crypto.StringDecoder;

import jalvaDex.robPeDot.constantPrin.stringConstants.ConfigHelper;
import jalvaDex.stackEfficient.filetype.AppLogger;

import ads.controller.AdController;

class SetStateTask implements Runnable {

    /**
     * When false, run also clears AdController.debugEnabled2; otherwise only the logged message
     * differs.
     */
    final boolean restarting;

    SetStateTask(boolean restarting) {
        this.restarting = restarting;
    }

    @Override
    public void run() {
        AppLogger.info(StringDecoder.decodeKeyLast(new byte[0], new byte[0], (byte) -93),
                StringDecoder.decodeKeyMiddle(new byte[0], (byte) -93, new byte[0]));
        BannerState.cancelSearch();
        // markStart runs only if the timer was both paused and enabled beforehand and sharing is
        // off, so this check must come before the lines below that clear both flags.
        if (RefreshTimer.paused && RefreshTimer.enabled && !ConfigHelper.isShareEnabled()) {
            RefreshTimer.markStart();
        }
        if (!this.restarting) {
            AdController.debugEnabled2 = false;
            AppLogger.error(BannerState.errTag, StringDecoder.decodeKeyMiddle(new byte[0], (byte) -93, new byte[0]));
        } else {
            AppLogger.error(BannerState.errTag, StringDecoder.decodeKeyFirst((byte) -93, new byte[0], new byte[0]));
        }
        RefreshTimer.paused = false;
        RefreshTimer.enabled = false;
        for (AdController current : AdMediatorBase.modules.values()) {
            AppLogger.error(BannerState.errTag,
                    StringDecoder.decodeKeyFirst((byte) -93, new byte[0], new byte[0]) + current.buildKey());
            current.resetState2();
        }
    }
}
