/*
 * Reads the text of the first clip item on the clipboard and posts it to registerProcedure's
 * dispatcher inside an AssignmentTask.
 */
package jalvaDex.robPeDot.constantPrin;

import crypto.StringDecoder;

import android.app.Activity;
import android.content.ClipboardManager;

class ClipboardReader implements Runnable {

    final Activity activity;

    ClipboardReader(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        ClipboardManager manager = (ClipboardManager) activity.getSystemService(StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) 17));
        // Only the first item of the primary clip is read. With no primary clip the text is empty.
        CharSequence clip = manager.hasPrimaryClip() ?
                manager.getPrimaryClip().getItemAt(0).getText() : "";
        String text = clip != null ? clip.toString() : null;
        // A clip item with no text yields null, which is replaced by an empty string so the posted
        // task never receives null.
        if (text == null) text = "";
        final String finalText = text;
        registerProcedure.postOnDispatcher(new AssignmentTask(this, finalText));
    }
}
