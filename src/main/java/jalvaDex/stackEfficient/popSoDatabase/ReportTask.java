package jalvaDex.stackEfficient.popSoDatabase;

import strings.StringDecoder;

import sdk.store.common.util.AppLogger;

class ReportTask implements Runnable {
    @Override
    public void run() {
        AppLogger.debug(BillingController.getTag(), StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) -53));
        BillingController.sendReport();
        AppLogger.debug(BillingController.getTag(), StringDecoder.decodeSalted((byte) -53, new byte[]{}, new byte[]{}));
    }
}
