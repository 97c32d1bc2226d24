/*
 * Runnable that calls boGame.direFunctor and logs a debug message before and after it, so the two
 * log entries bracket that call.
 */
package jalvaDex.stackEfficient.popSoDatabase;

import crypto.StringDecoder;

import jalvaDex.stackEfficient.filetype.AppLogger;

class ReportTask implements Runnable {
    @Override
    public void run() {
        AppLogger.debug(boGame.getTag(), StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) -53));
        boGame.direFunctor();
        AppLogger.debug(boGame.getTag(), StringDecoder.decodeSalted((byte) -53, new byte[]{}, new byte[]{}));
    }
}
