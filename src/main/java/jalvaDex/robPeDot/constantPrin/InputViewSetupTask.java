/*
 * On the UI thread, makes sure a builder exists. If no input view is set, it creates a single-line
 * EditText for the activity, stores it as DialogManager.inputView and sets it as the builder's
 * view.
 */
package jalvaDex.robPeDot.constantPrin;

import crypto.StringDecoder;

import android.widget.EditText;

import jalvaDex.stackEfficient.filetype.AppLogger;

class InputViewSetupTask implements Runnable {
    @Override
    public void run() {
        DialogManager.ensureBuilder();
        // An existing view is kept, so repeated calls never replace it; resetInput clears the
        // field to force a new one.
        if (DialogManager.inputView == null) {
            AppLogger.debug(DialogManager.class.getName(), StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) 38, new byte[]{}));
            DialogManager.inputView = new EditText(registerProcedure.getActivity());
            ((EditText) DialogManager.inputView).setSingleLine(true);
            DialogManager.dialogBuilder.setView(DialogManager.inputView);
        }
    }
}
