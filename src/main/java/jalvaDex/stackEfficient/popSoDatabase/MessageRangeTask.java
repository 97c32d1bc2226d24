/*
 * Captures a message and a code, logs the message, and then forwards both to boGame.rangeMa. The
 * call there takes code first and message second, the reverse of the constructor's order.
 */
package jalvaDex.stackEfficient.popSoDatabase;

import crypto.StringDecoder;

import jalvaDex.stackEfficient.filetype.AppLogger;

class MessageRangeTask implements Runnable
{
    final String message;
    final int code;

    MessageRangeTask(String s, int i)
    {
        message = s;
        code = i;
    }

    @Override
    public void run()
    {
        AppLogger.debug(boGame.getTag(), StringDecoder.decodeKeyed(new byte[]{},
                (byte)0xcb,
                new byte[]{}) + message);
        boGame.rangeMa(code, message);
    }
}
