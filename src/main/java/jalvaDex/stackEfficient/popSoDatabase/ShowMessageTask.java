/*
 * Runnable that keeps a text and a code, logs the text, and then passes both to
 * boGame.bitwiseRadBa when run.
 */
package jalvaDex.stackEfficient.popSoDatabase;

import crypto.StringDecoder;

import jalvaDex.stackEfficient.filetype.AppLogger;

class ShowMessageTask implements Runnable {

    final String text;
    final int code;

    ShowMessageTask(String text, int code) {
        this.text = text;
        this.code = code;
    }

    @Override
    public void run() {
        // The text is logged after the decoded prefix.
        AppLogger.debug(boGame.getTag(), StringDecoder.decodeSalted((byte) -53, new byte[]{}, new byte[]{}) + text);
        boGame.bitwiseRadBa(this.code, this.text);
    }
}
