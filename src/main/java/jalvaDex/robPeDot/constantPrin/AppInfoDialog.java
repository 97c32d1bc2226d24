/*
 * Builds and shows a non-cancelable alert dialog that carries the app's own icon and label, with a
 * message and two button texts looked up through DialogSupport.getString. It runs as a Runnable
 * and takes its activity from registerProcedure.getActivity(). When that activity is finishing, it
 * only logs. Otherwise it shows the dialog, resizes the window to a share of the screen width, and
 * then tells DialogSupport.provider, if one is set, through onShown. Button clicks go to
 * AppInfoNegativeListener and AppInfoPositiveListener, each handed this instance.
 */
package jalvaDex.robPeDot.constantPrin;

import crypto.StringDecoder;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import jalvaDex.stackEfficient.filetype.AppLogger;

class AppInfoDialog implements Runnable {

    @Override
    public void run() {
        final Activity activity = registerProcedure.getActivity();
        PackageManager packageManager = activity.getPackageManager();
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setIcon(packageManager.getApplicationIcon(activity.getApplicationInfo()));
        builder.setTitle(packageManager.getApplicationLabel(activity.getApplicationInfo()));
        builder.setMessage(DialogSupport.getString(StringDecoder.decodeKeyed(new byte[]{}, (byte) 71, new byte[]{}), activity));
        // Being non-cancelable means the back key or an outside tap can't close the dialog, so the
        // user must leave through one of the buttons.
        builder.setCancelable(false);
        builder.setNegativeButton(DialogSupport.getString(StringDecoder.decodeKeyed(new byte[]{}, (byte) 71, new byte[]{}), activity), new AppInfoNegativeListener(this));
        builder.setPositiveButton(DialogSupport.getString(StringDecoder.decodeKeyed(new byte[]{}, (byte) 71, new byte[]{}), activity), new AppInfoPositiveListener(this));
        Dialog appInfoDialog = builder.create();
        // A finishing activity can't host a new window, so the dialog is shown only while the
        // activity is alive.
        if (!activity.isFinishing()) {
            AppLogger.debug(StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) 71), StringDecoder.decodeKeyed(new byte[]{}, (byte) 71, new byte[]{}) + activity.isFinishing());
            try {
                appInfoDialog.show();
                final WindowManager manager = (WindowManager) activity.getSystemService(StringDecoder.decodeSalted((byte) 71, new byte[]{}, new byte[]{}));
                final DisplayMetrics displaymetrics = new DisplayMetrics();
                manager.getDefaultDisplay().getMetrics(displaymetrics);
                final WindowManager.LayoutParams lp = appInfoDialog.getWindow().getAttributes();
                // A portrait screen (taller than wide) gets 90% of the width, and a landscape or
                // square one gets 50%. For example, a 1080-wide portrait screen gives 972, and a
                // 1920-wide landscape screen gives 960.
                if (displaymetrics.heightPixels > displaymetrics.widthPixels)
                    lp.width = (int) (displaymetrics.widthPixels * 0.9);
                else
                    lp.width = (int) (displaymetrics.widthPixels * 0.5);
                AppLogger.debug(StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) 71), StringDecoder.decodeKeyed(new byte[]{}, (byte) 71, new byte[]{}) + displaymetrics.widthPixels + StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) 71) + lp.width);
                // The new width takes effect only once the attributes are written back to the
                // window, which exists after show() has run.
                appInfoDialog.getWindow().setAttributes(lp);
            } catch (Exception exc) {
                // Any failure while showing or resizing is logged and swallowed, so the onShown
                // call below still runs.
                AppLogger.debug(StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) 71), StringDecoder.decodeKeyed(new byte[]{}, (byte) 71, new byte[]{}) + exc.toString());
                AppLogger.info(StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) 71), exc.getMessage());
            }
            if (DialogSupport.provider != null) DialogSupport.provider.onShown();
        } else
            AppLogger.debug(StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) 71), StringDecoder.decodeKeyed(new byte[]{}, (byte) 71, new byte[]{}) + activity.isFinishing());
    }
}
