package jalvaDex.robPeDot.constantPrin;

import android.content.DialogInterface;

class DialogClickListener2 implements DialogInterface.OnClickListener {
    final NeutralButtonRunnable owner;

    DialogClickListener2(NeutralButtonRunnable button) {
        owner = button;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        DialogManager.postResult(DialogManager.dialogResult, 1);
    }
}
