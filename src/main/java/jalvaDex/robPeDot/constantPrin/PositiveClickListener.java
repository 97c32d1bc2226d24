/*
 * A positive click posts result 0, against 1 for neutral and 2 for negative; the which argument is
 * not read.
 */
package jalvaDex.robPeDot.constantPrin;

import android.content.DialogInterface;

class PositiveClickListener implements DialogInterface.OnClickListener {
    final PositiveButtonRunnable owner;

    PositiveClickListener(PositiveButtonRunnable owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        DialogManager.postResult(DialogManager.dialogResult, 0);
    }
}
