/*
 * Applies each animated width to the progress image, derives the matching percentage for the
 * counter text and log, and dismisses the splash view when the bar is full or the width is zero or
 * less.
 */
package jalvaDex.robPeDot.constantPrin.imagepreview;

import crypto.StringDecoder;

import android.animation.ValueAnimator;

import jalvaDex.stackEfficient.filetype.AppLogger;

class ProgressUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final SplashAdView owner;

    ProgressUpdateListener(SplashAdView splashAdView) {
        this.owner = splashAdView;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        int width = (int) animation.getAnimatedValue();
        if (width > 0) {
            // Rounds up against layoutSpecs[3].endIndex: with endIndex 600, width 301 gives 50.17,
            // shown as 51, and width 600 gives 100, which dismisses.
            int percent = (int) Math.ceil((width * 100.0) / owner.layoutSpecs[3].endIndex);
            AppLogger.error(StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) 118),
                    String.format(StringDecoder.decodeSalted((byte) 118, new byte[]{}, new byte[]{}),
                            Integer.valueOf(percent)));
            if (owner.counterView != null) {
                owner.counterView.setText(percent + StringDecoder.decodeSalted((byte) 118, new byte[]{}, new byte[]{}));
            }
            // Writing the width into the layout params only takes effect after the requestLayout
            // that follows.
            owner.progressImage.getLayoutParams().width = width;
            owner.progressImage.requestLayout();
            if (percent >= 100) {
                owner.dismiss();
            }
        } else {
            owner.dismiss();
        }
    }
}
