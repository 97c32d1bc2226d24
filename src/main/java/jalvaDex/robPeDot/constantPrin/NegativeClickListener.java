/*
 * A negative click posts result code 2 through DialogManager.postResult; the neutral handler posts
 * 1 and the positive handler posts 0.
 */
package jalvaDex.robPeDot.constantPrin;

import android.content.DialogInterface;

class NegativeClickListener implements DialogInterface.OnClickListener {

    final NegativeButtonRunnable owner;

    NegativeClickListener(NegativeButtonRunnable owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        DialogManager.postResult(DialogManager.dialogResult, 2);
    }
}
