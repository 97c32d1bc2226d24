/*
 * Writes a fixed error-level log entry and then hands off to registerProcedure.restartFade on
 * whichever thread runs it.
 */
package jalvaDex.robPeDot.constantPrin;

import crypto.StringDecoder;

import jalvaDex.stackEfficient.filetype.AppLogger;

class InitTask implements Runnable {
    @Override
    public void run() {
        AppLogger.error(
                StringDecoder.decodeKeyed(new byte[]{}, (byte) -80, new byte[]{}),
                StringDecoder.decodeSalted((byte) -80, new byte[]{}, new byte[]{}));
        registerProcedure.restartFade();
    }
}
