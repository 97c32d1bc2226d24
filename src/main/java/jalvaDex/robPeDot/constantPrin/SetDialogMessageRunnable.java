package jalvaDex.robPeDot.constantPrin;

import crypto.StringDecoder;

import jalvaDex.stackEfficient.filetype.AppLogger;

class SetDialogMessageRunnable implements Runnable {

    final String shatMessage;

    SetDialogMessageRunnable(String shatMessage) {
        this.shatMessage = shatMessage;
    }

    @Override
    public void run() {
        InputDialog.ensureBuilder();
        AppLogger.debug(InputDialog.class.getName(), StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) 37) + shatMessage);
        InputDialog.dialogBuilder.setMessage(shatMessage);
    }

}
