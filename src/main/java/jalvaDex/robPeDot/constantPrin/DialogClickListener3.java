package jalvaDex.robPeDot.constantPrin;

import android.content.DialogInterface;

class DialogClickListener3 implements DialogInterface.OnClickListener {

    final NegativeButtonRunnable owner;

    DialogClickListener3(NegativeButtonRunnable owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        DialogManager.postResult(DialogManager.dialogResult, 2);
    }
}
