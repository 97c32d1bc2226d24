/*
 * Shows the shared dialog on the UI thread, creating a builder first if needed. It then marks the
 * builder as used, so the next configuration starts fresh.
 */
package jalvaDex.robPeDot.constantPrin;

import crypto.StringDecoder;

import jalvaDex.stackEfficient.filetype.AppLogger;

class DialogShowTask implements Runnable {
    @Override
    public void run() {
        DialogManager.ensureBuilder();
        if (DialogManager.dialogBuilder != null) {
            AppLogger.debug(DialogManager.class.getName(), StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) 38));
            DialogManager.dialogBuilder.show();
            // A fresh builder is created for the next dialog.
            DialogManager.builderPending = true;
        }
    }
}
