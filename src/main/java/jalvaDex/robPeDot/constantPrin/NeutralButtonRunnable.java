/*
 * Adds a neutral button with the given text to the shared DialogManager.dialogBuilder, calling
 * ensureBuilder first so the builder exists. Clicks go to a NeutralClickListener handed this
 * runnable; unlike the negative variant, no cancel listener is set.
 */
package jalvaDex.robPeDot.constantPrin;

import crypto.StringDecoder;

import jalvaDex.stackEfficient.filetype.AppLogger;

class NeutralButtonRunnable implements Runnable {

    final String shatNeutral;

    NeutralButtonRunnable(String shatNeutral) {
        this.shatNeutral = shatNeutral;
    }

    @Override
    public void run() {
        DialogManager.ensureBuilder();
        AppLogger.debug(DialogManager.class.getName(), StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) 38) + shatNeutral);
        DialogManager.dialogBuilder.setNeutralButton(shatNeutral, new NeutralClickListener(this));
    }

}
