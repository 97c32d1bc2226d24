/*
 * Adds a positive button to DialogManager's shared builder, so it must run before that builder
 * creates the dialog.
 */
package jalvaDex.robPeDot.constantPrin;

import crypto.StringDecoder;

import jalvaDex.stackEfficient.filetype.AppLogger;

class PositiveButtonRunnable implements Runnable {

    final String message;

    PositiveButtonRunnable(String message) {
        this.message = message;
    }

    @Override
    public void run() {
        DialogManager.ensureBuilder();
        AppLogger.debug(DialogManager.class.getName(), StringDecoder.decodeSeeded(new byte[]{},new byte[]{}, (byte) '%') + message);
        // The message doubles as the button label; a click goes to PositiveClickListener, which
        // posts result 0.
        DialogManager.dialogBuilder.setPositiveButton(message, new PositiveClickListener(this));
    }
}
