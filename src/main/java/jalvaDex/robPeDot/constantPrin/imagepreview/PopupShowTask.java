/*
 * Runnable that shows the host's popup window centred over the anchor view, but only if the host's
 * visible flag is set when run executes; otherwise it only logs. The flag is read in run, not in
 * the constructor, so a change made after the task is created still decides whether the popup
 * appears.
 */
package jalvaDex.robPeDot.constantPrin.imagepreview;

import crypto.StringDecoder;

import android.view.Gravity;
import android.view.View;

import jalvaDex.stackEfficient.filetype.AppLogger;

class PopupShowTask implements Runnable {
    final View anchor;


    final LoadingOverlay host;

    PopupShowTask(LoadingOverlay host, View anchor) {
        this.host = host;
        this.anchor = anchor;
    }

    @Override
    public void run() {
        if (host.visible) {
            AppLogger.info(StringDecoder.decodeSeeded(new byte[]{}, new byte[]{},
                    (byte) 1),
                    StringDecoder.decodeSalted((byte) 1, new byte[]{},
                            new byte[]{}));

            host.popupWindow.showAtLocation(anchor, Gravity.CENTER, 0, 0);
        } else {
            AppLogger.info(StringDecoder.decodeSeeded(new byte[]{}, new byte[]{},
                    (byte) 1),
                    StringDecoder.decodeSeeded(new byte[]{}, new byte[]{},
                            (byte) 1));
        }
    }
}
