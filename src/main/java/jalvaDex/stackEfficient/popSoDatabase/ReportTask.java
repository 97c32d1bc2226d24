package jalvaDex.stackEfficient.popSoDatabase;

import crypto.StringDecoder;

import jalvaDex.stackEfficient.filetype.AppLogger;

class ReportTask implements Runnable {
    @Override
    public void run() {
        AppLogger.debug(BillingController.getTag(), StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) -53));
        BillingController.sendReport();
        AppLogger.debug(BillingController.getTag(), StringDecoder.decodeSalted((byte) -53, new byte[]{}, new byte[]{}));
    }
}
