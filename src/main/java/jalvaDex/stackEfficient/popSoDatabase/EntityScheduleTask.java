/*
 * Runnable that keeps a text and a code, logs the text, and then passes both to boGame.entitySch
 * when run.
 */
package jalvaDex.stackEfficient.popSoDatabase;

import crypto.StringDecoder;

import jalvaDex.stackEfficient.filetype.AppLogger;

class EntityScheduleTask implements Runnable {

    final String text;
    final int code;

    EntityScheduleTask(String text, int code) {
        this.text = text;
        this.code = code;
    }

    @Override
    public void run() {
        // The text is logged after the decoded prefix.
        AppLogger.debug(boGame.getTag(), StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) -53) + text);
        boGame.entitySch(this.code, this.text);
    }
}
