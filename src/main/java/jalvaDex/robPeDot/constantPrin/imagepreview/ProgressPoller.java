/*
 * Polls a progress value from app configuration on the owner's handler and moves the splash view's
 * progress bar toward it. Each run reads the value, falls back to a second string when it is
 * blank, parses it and stores it with setProgress. When the value changed, the counter text and
 * bar are updated on the UI thread. The runnable reposts owner.progressTicker every
 * progressDuration ms while progress is under 100.
 */
package jalvaDex.robPeDot.constantPrin.imagepreview;

import crypto.StringDecoder;

import android.os.Handler;

import jalvaDex.robPeDot.constantPrin.AppConfig;
import jalvaDex.stackEfficient.filetype.AppLogger;
import jalvaDex.stackEfficient.filetype.StringUtils;

class ProgressPoller implements Runnable {
    final SplashAdView owner;

    ProgressPoller(SplashAdView splashAdView) {
        this.owner = splashAdView;
    }

    @Override
    public void run() {
        String val = AppConfig.gettOper(StringDecoder.decodeKeyed(new byte[]{}, (byte) 95, new byte[]{}), owner.activity);
        if (StringUtils.isBlank(val)) {
            val = StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) 95);
        }
        if (!StringUtils.isBlank(val)) {
            // Stays 1 when parsing fails; the exception message is logged and polling goes on.
            int progress = 1;
            try {
                progress = Integer.parseInt(val);
            } catch (Exception e) {
                AppLogger.info(StringDecoder.decodeKeyed(new byte[]{}, (byte) 95, new byte[]{}), e.getMessage());
            }
            // lastProgress must be captured before setProgress so the change check and the
            // animation start point see the old value.
            owner.lastProgress = owner.progress;
            owner.setProgress(progress);
            if (owner.lastProgress != owner.progress && owner.progressImage != null && owner.layoutSpecs[3] != null) {
                owner.activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (owner.counterView != null) {
                            owner.counterView.setText(owner.progress + StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) -10));
                        }
                        if (owner.lastProgress >= 100) {
                            if (owner.progressAnimator != null) {
                                owner.progressAnimator.removeAllUpdateListeners();
                                owner.dismiss();
                            }
                        } else {
                            // Maps percentages to pixel widths with layoutSpecs[3].endIndex as the
                            // full width: with endIndex 600, a move from 20 to 50 animates from
                            // 120 to 300.
                            owner.animateProgress((int) ((owner.layoutSpecs[3].endIndex / 100.0) * owner.lastProgress), (int) ((owner.layoutSpecs[3].endIndex / 100.0) * owner.progress));
                        }
                    }
                });
            }
        }
        // Rescheduling stops once progress reaches 100 or the handler is cleared.
        if (owner.progress < 100 && owner.handler != null) {
            Handler handler = owner.handler;
            Runnable r = owner.progressTicker;
            handler.postDelayed(r, owner.progressDuration);
        }
    }
}
