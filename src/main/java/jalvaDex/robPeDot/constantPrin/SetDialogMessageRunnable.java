/*
 * Sets the message text on the shared DialogManager.dialogBuilder, calling ensureBuilder first.
 * The text reaches only dialogs created from the builder after this runs.
 */
package jalvaDex.robPeDot.constantPrin;

import crypto.StringDecoder;

import jalvaDex.stackEfficient.filetype.AppLogger;

class SetDialogMessageRunnable implements Runnable {

    final String shatMessage;

    SetDialogMessageRunnable(String shatMessage) {
        this.shatMessage = shatMessage;
    }

    @Override
    public void run() {
        DialogManager.ensureBuilder();
        AppLogger.debug(DialogManager.class.getName(), StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) 37) + shatMessage);
        DialogManager.dialogBuilder.setMessage(shatMessage);
    }

}
