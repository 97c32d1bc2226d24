/*
 * Runnable that SplashManager.init posts to the UI thread. It creates the shared SplashAdView on
 * first use and shows it if it is not already active, and otherwise only logs. Because it runs on
 * the UI thread, creation and the check-then-show step stay in order with CloseTask, which reads
 * the same static field.
 */
package jalvaDex.robPeDot.constantPrin.genFormal;

import crypto.StringDecoder;

import android.app.Activity;

import jalvaDex.robPeDot.constantPrin.imagepreview.SplashAdView;
import jalvaDex.stackEfficient.filetype.AppLogger;

class InitTask implements Runnable {
    final Activity activity;

    InitTask(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        AppLogger.error(StringDecoder.decodeLeadingKey((byte) -8, new byte[]{},
                new byte[]{}), StringDecoder.decodeTrailingKey(new byte[]{},
                new byte[]{}, (byte) -8));
        // The view is created only once; later runs reuse it even when they hold a different
        // activity from the one it was built with.
        if (SplashManager.instance == null) {
            SplashManager.instance = new SplashAdView(activity, "",
                    StringDecoder.decodeTrailingKey(new byte[]{}, new byte[]{}, (byte) -8));

        }

        if (SplashManager.instance != null && !SplashManager.instance.isActive()) {
            AppLogger.error(StringDecoder.decodeLeadingKey((byte) -8, new byte[]{},
                    new byte[]{}), StringDecoder.decodeLeadingKey((byte) -8,
                    new byte[]{}, new byte[]{}));

            SplashManager.instance.show();
        } else {
            AppLogger.info(StringDecoder.decodeLeadingKey((byte) -8, new byte[]{},
                    new byte[]{}), StringDecoder.decodeTrailingKey(new byte[]{},
                    new byte[]{}, (byte) -8));
        }

    }
}
