/*
 * Runnable that SplashManager.close posts to the UI thread. It ends the shared splash view's
 * progress, but only when a view exists and the captured activity is not already finishing.
 */
package jalvaDex.robPeDot.constantPrin.genFormal;

import crypto.StringDecoder;

import android.app.Activity;

import jalvaDex.stackEfficient.filetype.AppLogger;

class CloseTask implements Runnable {
    final Activity activity;

    CloseTask(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (SplashManager.instance != null) {
            if (!activity.isFinishing()) {
                AppLogger.error(StringDecoder.decodeLeadingKey((byte) -8, new byte[]{},
                        new byte[]{}), StringDecoder.decodeTrailingKey(new byte[]{},
                        new byte[]{}, (byte) -8));
                SplashManager.instance.finishProgress();
            }
        }
    }
}
