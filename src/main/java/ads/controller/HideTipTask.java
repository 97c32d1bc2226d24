/*
 * Hides a ready native ad view for a PendingTipTask. It removes the holder from the controller's
 * cached list for the holder's count, makes the view invisible and notifies its callback. It then
 * reports the position, count, call to action, title and advertiser through handleResult, and
 * schedules a RemoveTipTask to detach the holder after a delay.
 */
package ads.controller;

import android.view.View;

import crypto.StringDecoder;

import jalvaDex.robPeDot.constantPrin.stringConstants.ConfigHelper;
import jalvaDex.stackEfficient.filetype.AppLogger;
import jalvaDex.stackEfficient.namFlushPixel.AdMediatorBase;

class HideTipTask implements Runnable {
    final PendingTipTask pendingTask;
    final NativeAdViewHolder holder;

    HideTipTask(PendingTipTask pendingTipTask, NativeAdViewHolder holder) {
        this.pendingTask = pendingTipTask;
        this.holder = holder;
    }

    @Override
    public void run() {
        AppLogger.error(StringDecoder.decodeSeeded(new byte[0], new byte[0], (byte) -96), StringDecoder.decodeKeyed(new byte[0], (byte) -96, new byte[0]));
        // The cache is looked up by the holder's count; when no list exists, the removal is
        // skipped but hiding still goes ahead.
        AdList adList = this.pendingTask.controller.getCache(this.holder.getCount());
        if (adList != null) {
            AppLogger.error(StringDecoder.decodeSeeded(new byte[0], new byte[0], (byte) -96), StringDecoder.decodeSalted((byte) -96, new byte[0], new byte[0]) + this.holder);
            adList.all.remove(this.holder);
        }
        // INVISIBLE keeps the view's layout space, unlike GONE, until the later detach.
        this.holder.getAdView().setVisibility(View.INVISIBLE);
        this.holder.getCallback().onHidden();
        AppLogger.error(StringDecoder.decodeSeeded(new byte[0], new byte[0], (byte) -96), StringDecoder.decodeSalted((byte) -96, new byte[0], new byte[0]));
        this.pendingTask.controller.handleResult(this.holder.getPosition(), this.holder.getCount(), this.holder.getCallToAction(), this.holder.getTitle(), this.holder.getAdvertiser());
        AppLogger.error(StringDecoder.decodeSeeded(new byte[0], new byte[0], (byte) -96), StringDecoder.decodeSalted((byte) -96, new byte[0], new byte[0]));
        AppLogger.error(StringDecoder.decodeSeeded(new byte[0], new byte[0], (byte) -96), StringDecoder.decodeSalted((byte) -96, new byte[0], new byte[0]) + this.holder.toString());
        AppLogger.error(StringDecoder.decodeSeeded(new byte[0], new byte[0], (byte) -96), StringDecoder.decodeKeyed(new byte[0], (byte) -96, new byte[0]));
        // The delay is getThreeScale seconds turned into milliseconds; for example 1.5 gives 1500
        // ms, and the long cast drops any fractional millisecond.
        AdMediatorBase.postToUiDelayed(new RemoveTipTask(this), (long) (ConfigHelper.getThreeScale() * 1000.0f));
    }
}
