/*
 * Reports a dialog cancel by posting DialogManager.dialogResult with button code 2 to the
 * dispatcher.
 */
package jalvaDex.robPeDot.constantPrin;

import android.content.DialogInterface;

class DialogCancelListener implements DialogInterface.OnCancelListener {
    final NegativeButtonRunnable owner;

    DialogCancelListener(NegativeButtonRunnable negativeButtonRunnable) {
        this.owner = negativeButtonRunnable;
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        // The id is read from static state when the cancel fires, not when this listener is built.
        DialogManager.postResult(DialogManager.dialogResult, 2);
    }
}
