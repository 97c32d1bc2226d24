package jalvaDex.robPeDot.constantPrin;

import crypto.StringDecoder;

import jalvaDex.stackEfficient.filetype.AppLogger;

class NeutralButtonRunnable implements Runnable {

    final String shatNeutral;

    NeutralButtonRunnable(String shatNeutral) {
        this.shatNeutral = shatNeutral;
    }

    @Override
    public void run() {
        InputDialog.ensureBuilder();
        AppLogger.debug(InputDialog.class.getName(), StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) 38) + shatNeutral);
        InputDialog.dialogBuilder.setNeutralButton(shatNeutral, new DialogClickListener2(this));
    }

}
