/*
 * Rebuilds the shared banner layout parameters from two margins and a flag, then reattaches the
 * current ad view to every registered module with them. Nothing changes when AdController has no
 * ad view.
 */
package jalvaDex.stackEfficient.namFlushPixel;

import crypto.StringDecoder;

import android.widget.RelativeLayout;

import jalvaDex.stackEfficient.filetype.AppLogger;

import ads.controller.AdController;

class LayoutPositionTask implements Runnable {
    final int leftMargin;
    final int topMargin;
    final boolean alignBottom;

    LayoutPositionTask(int leftMargin, int topMargin, boolean alignBottom) {
        this.leftMargin = leftMargin;
        this.topMargin = topMargin;
        this.alignBottom = alignBottom;
    }

    @Override
    public void run() {
        AppLogger.info(StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) -93), StringDecoder.decodeSalted((byte) -93, new byte[]{}, new byte[]{}) + leftMargin + StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) -93) + topMargin + StringDecoder.decodeSalted((byte) -93, new byte[]{}, new byte[]{}) + alignBottom);
        // This early return leaves BannerState.layoutParams and enabled3 as they were.
        if (AdController.getAdView() == null) return;
        // -2 is RelativeLayout.LayoutParams.WRAP_CONTENT, used for both width and height.
        BannerState.layoutParams = new RelativeLayout.LayoutParams(-2, -2);
        BannerState.enabled3 = alignBottom;
        // Rule 14 is RelativeLayout.CENTER_HORIZONTAL.
        BannerState.layoutParams.addRule(14);
        // True selects rule 10 (ALIGN_PARENT_TOP); false selects rule 12 (ALIGN_PARENT_BOTTOM).
        BannerState.layoutParams.addRule(alignBottom ? 10 : 12);

        BannerState.layoutParams.leftMargin = leftMargin;
        BannerState.layoutParams.topMargin = topMargin;

        // Every module receives the same LayoutParams instance, the one also kept in BannerState.
        for (AdController m : AdMediatorBase.modules.values()) {
            m.attachView2(AdController.getAdView(), BannerState.layoutParams);
        }
    }
}
