/*
 * Click handler that only dismisses the dialog; unlike a confirm, no exit or provider call
 * follows.
 */
package jalvaDex.robPeDot.constantPrin;

import android.content.DialogInterface;

class AppInfoNegativeListener implements DialogInterface.OnClickListener {

    final AppInfoDialog appInfoDialog;

    AppInfoNegativeListener(AppInfoDialog appInfoDialog) {
        this.appInfoDialog = appInfoDialog;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
