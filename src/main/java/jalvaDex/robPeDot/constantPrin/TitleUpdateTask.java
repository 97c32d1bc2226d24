/*
 * Logs the title at debug level and sets it on DialogManager.dialogBuilder. It calls
 * DialogManager.ensureBuilder before touching the builder.
 */
package jalvaDex.robPeDot.constantPrin;

import crypto.StringDecoder;

import jalvaDex.stackEfficient.filetype.AppLogger;

class TitleUpdateTask implements Runnable {
    final String title;

    TitleUpdateTask(String t) {
        title = t;
    }

    @Override
    public void run() {
        DialogManager.ensureBuilder();
        AppLogger.debug(DialogManager.class.getName(),
                StringDecoder.decodeSalted((byte) 37, new byte[]{}, new byte[]{}) + title);
        DialogManager.dialogBuilder.setTitle(title);
    }
}
