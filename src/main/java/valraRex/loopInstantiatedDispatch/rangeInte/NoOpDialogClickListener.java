/*
 * Dialog click listener that takes no action for any button; the owner is stored, but onClick
 * never reads it.
 */
package valraRex.loopInstantiatedDispatch.rangeInte;

import android.content.DialogInterface;

class NoOpDialogClickListener implements DialogInterface.OnClickListener {
    final DialogOwner owner;

    NoOpDialogClickListener(DialogOwner owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // do nothing
    }
}
