package jalvaDex.stackEfficient.popSoDatabase;

import crypto.StringDecoder;

import jalvaDex.stackEfficient.filetype.AppLogger;

class EntityScheduleTask implements Runnable {

    final String text;
    final int code;

    EntityScheduleTask(String text, int code) {
        this.text = text;
        this.code = code;
    }

    @Override
    public void run() {
        AppLogger.debug(BillingController.getTag(), StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) -53) + text);
        BillingController.scheduleEntity(this.code, this.text);
    }
}
