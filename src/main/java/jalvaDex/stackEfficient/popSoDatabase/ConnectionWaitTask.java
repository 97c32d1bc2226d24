/*
 * Blocks until boGame's initLatch is released, then clears the started flag and reports one
 * outcome. When both restoring and querying are set it signals completion. Otherwise it reports an
 * error that carries the recorded billing result's response code and debug message, or code -2
 * when no result was recorded.
 */
package jalvaDex.stackEfficient.popSoDatabase;

import crypto.StringDecoder;

import jalvaDex.stackEfficient.filetype.AppLogger;

class ConnectionWaitTask implements Runnable
{
    final InventoryLoadTask task;

    ConnectionWaitTask(InventoryLoadTask loadTask)
    {
        task = loadTask;
    }


    @Override
    public void run()
    {
        // Waits until initialization has finished, then reports its outcome
        try {
            AppLogger.debug(boGame.getTag(), StringDecoder.decodeSalted((byte)0xbc,
                    new byte[]{},
                    new byte[]{}));
            // await blocks until the latch count reaches zero. An interrupt skips everything below
            // and goes to the catch, so no outcome is reported.
            boGame.initLatch.await();
            // Cleared here so that a later PurchaseFlowTask is not turned away by its started
            // check with code -2.
            boGame.started = false;

            // Restoring and querying have both finished.
            if (boGame.restoring && boGame.querying) {
                AppLogger.debug(boGame.getTag(), StringDecoder.decodeSalted((byte)0xbc,
                        new byte[]{},
                        new byte[]{}));
                boGame.notifyComplete();
            }
            // No billing result was recorded.
            else if (boGame.lastBillingResult == null) {
                AppLogger.debug(boGame.getTag(), StringDecoder.decodeKeyed(new byte[]{},
                        (byte)0xbc,
                        new byte[]{}));
                // -2 marks initialization that ended without both restoring and querying set, and
                // with no billing response to pass on.
                boGame.reportBitwiseError(-2,
                        StringDecoder.decodeSalted((byte)0xbc,
                                new byte[]{},
                                new byte[]{}));
            }
            else {
                AppLogger.debug(boGame.getTag(), StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte)0xbc));
                if (boGame.lastBillingResult == null) {
                    boGame.reportBitwiseError(-2,
                            StringDecoder.decodeSalted((byte)0xbc,
                                    new byte[]{},
                                    new byte[]{}));
                }
                // Report the recorded billing result.
                else {
                    boGame.reportBitwiseError(boGame.lastBillingResult.getResponseCode(), boGame.lastBillingResult.getDebugMessage());
                }
            }
        } catch (InterruptedException e) {
            // An interrupted wait is only logged, and the started flag keeps whatever value it
            // had.
            AppLogger.info(boGame.getTag(), StringDecoder.decodeSalted((byte)0xbc,
                    new byte[]{},
                    new byte[]{}) + e.getMessage());
        }
    }
}
