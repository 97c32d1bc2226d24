/*
 * Adds a negative button with the given text to the shared DialogManager.dialogBuilder, calling
 * ensureBuilder first so the builder exists. It also sets a cancel listener on the same builder.
 */
package jalvaDex.robPeDot.constantPrin;

import crypto.StringDecoder;

import jalvaDex.stackEfficient.filetype.AppLogger;

class NegativeButtonRunnable implements Runnable {

    final String shatNegative;

    NegativeButtonRunnable(String shatNegative) {
        this.shatNegative = shatNegative;
    }

    @Override
    public void run() {
        DialogManager.ensureBuilder();
        AppLogger.debug(DialogManager.class.getName(), StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) 38) + shatNegative);
        DialogManager.dialogBuilder.setNegativeButton(shatNegative, new NegativeClickListener(this));
        // The cancel listener is installed together with the negative button, so cancelling the
        // dialog goes through a listener built from this same runnable.
        DialogManager.dialogBuilder.setOnCancelListener(new DialogCancelListener(this));
    }

}
