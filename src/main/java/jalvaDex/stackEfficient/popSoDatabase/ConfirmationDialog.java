/*
 * Builds and shows a confirmation dialog for callers that obtain the object through getInstance.
 * The positive button asks ActivityStack to exit the app with the given context, and the negative
 * button only dismisses the dialog.
 */
package jalvaDex.stackEfficient.popSoDatabase;

import crypto.StringDecoder;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import jalvaDex.stackEfficient.activity.ActivityStack;

/**
 * Shows a non-cancelable dialog whose positive button exits the app.
 */
public class ConfirmationDialog {
    
    /**
     * Returns the instance held by SingletonHolder instead of creating a new one.
     */
    public static ConfirmationDialog getInstance() {
        return SingletonHolder.instance;
    }

    public void showConfirmDialog(final Context context) {        
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) 164));

        builder.setPositiveButton(StringDecoder.decodeKeyed(new byte[]{}, (byte) 164, new byte[]{}), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                ActivityStack.getInstance().exitApp(context);
            }
        });

        builder.setNegativeButton(StringDecoder.decodeSalted((byte) 164, new byte[]{}, new byte[]{}), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        Dialog dialog = builder.create();
        // With cancelable set to false, the back key and taps outside do not close the dialog, so
        // the user must press one of the two buttons.
        dialog.setCancelable(false);
        dialog.show();
    }
}
