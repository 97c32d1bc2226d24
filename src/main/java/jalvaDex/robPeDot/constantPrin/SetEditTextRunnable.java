/*
 * Writes the given text into DialogManager.inputView, which must already be set and be an
 * EditText. Unlike the builder runnables, it does not call ensureBuilder.
 */
package jalvaDex.robPeDot.constantPrin;

import crypto.StringDecoder;

import android.widget.EditText;

import jalvaDex.stackEfficient.filetype.AppLogger;

class SetEditTextRunnable implements Runnable {

    final String inputText;

    SetEditTextRunnable(String inputText) {
        this.inputText = inputText;
    }

    @Override
    public void run() {
        AppLogger.debug(DialogManager.class.getName(), StringDecoder.decodeSalted((byte) 37, new byte[]{}, new byte[]{}) + inputText);
        ((EditText) DialogManager.inputView).setText(inputText);
    }

}
