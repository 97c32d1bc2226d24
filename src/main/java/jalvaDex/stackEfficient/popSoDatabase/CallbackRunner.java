package jalvaDex.stackEfficient.popSoDatabase;

import crypto.StringDecoder;

import jalvaDex.stackEfficient.filetype.AppLogger;

class CallbackRunner implements Runnable {
    @Override
    public void run() {
        AppLogger.debug(GameBootstrap.getTag(), StringDecoder.decodeKeyed(new byte[]{}, (byte)0xCB, new byte[]{}));
        GameBootstrap.proceed();
    }
}
