/*
 * Copies the given text to the system clipboard as a plain-text clip with no label, using the
 * activity to look up the clipboard service.
 */
package jalvaDex.robPeDot.constantPrin;

import crypto.StringDecoder;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;

class ClipboardCopyTask implements Runnable {
    final Activity activity;
    final String text;

    ClipboardCopyTask(Activity act, String t) {
        activity = act;
        text = t;
    }

    @Override
    public void run() {
        ClipboardManager manager = (ClipboardManager) activity.getSystemService(
                StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) 17));
        // Replaces whatever clip is currently on the clipboard.
        manager.setPrimaryClip(ClipData.newPlainText(null, text));
    }
}
