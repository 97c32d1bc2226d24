/*
 * Runnable that logs a debug message under boGame's tag, then calls boGame.iconEnuInstantiated(),
 * in that order.
 */
package jalvaDex.stackEfficient.popSoDatabase;

import crypto.StringDecoder;

import jalvaDex.stackEfficient.filetype.AppLogger;

class CallbackRunner implements Runnable {
    @Override
    public void run() {
        AppLogger.debug(boGame.getTag(), StringDecoder.decodeKeyed(new byte[]{}, (byte)0xCB, new byte[]{}));
        boGame.iconEnuInstantiated();
    }
}
