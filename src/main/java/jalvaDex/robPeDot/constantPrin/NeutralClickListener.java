/*
 * A neutral click posts result code 1 with DialogManager.dialogResult, which is read at click
 * time, not when the listener is built.
 */
package jalvaDex.robPeDot.constantPrin;

import android.content.DialogInterface;

class NeutralClickListener implements DialogInterface.OnClickListener {
    final NeutralButtonRunnable owner;

    NeutralClickListener(NeutralButtonRunnable button) {
        owner = button;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        DialogManager.postResult(DialogManager.dialogResult, 1);
    }
}
