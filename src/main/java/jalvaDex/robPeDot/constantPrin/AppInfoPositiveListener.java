/*
 * Handles the confirming button of the app info dialog: it dismisses the dialog, calls onConfirm
 * on DialogSupport.provider if one is set, then runs DialogSupport.handleConfirm.
 */
package jalvaDex.robPeDot.constantPrin;

import android.content.DialogInterface;

class AppInfoPositiveListener implements DialogInterface.OnClickListener {

    final AppInfoDialog appInfoDialog;

    AppInfoPositiveListener(AppInfoDialog appInfoDialog) {
        this.appInfoDialog = appInfoDialog;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        if (DialogSupport.provider != null) DialogSupport.provider.onConfirm();
        DialogSupport.handleConfirm();
    }
}
