/*
 * Waits half a second and then asks the shared ActivityStack to exit the app. If the sleep is
 * interrupted, the interruption is logged and the exit still happens.
 */
package jalvaDex.robPeDot.constantPrin;

import crypto.StringDecoder;

import jalvaDex.stackEfficient.filetype.AppLogger;
import jalvaDex.stackEfficient.activity.ActivityStack;

class DelayedCallTask implements Runnable {
    @Override
    public void run() {
        try {
            Thread.sleep(500L);
        } catch (InterruptedException e) {
            AppLogger.info(StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) 71), e.getMessage());
        }
        ActivityStack.getInstance().exitApp(null);
    }
}
