/*
 * Runnable that resets the shared purchase state on boGame and queries purchases again. If there
 * is no billing service or boGame is not initialized, it reports error code -1 instead.
 */
package jalvaDex.stackEfficient.popSoDatabase;

import crypto.StringDecoder;

import java.util.ArrayList;

class BillingResetTask implements Runnable {
    @Override
    public void run() {
        // A billing service and completed initialization are both needed before any state is
        // changed.
        if (boGame.billingService == null || !boGame.initialized) {
            boGame.reportScheduleError(-1, StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) -105));
            return;
        }
        if (boGame.billingService != null) {
            if (boGame.ownedProducts == null) {
                boGame.ownedProducts = new ArrayList<>();
            }
            // The owned products and both flags are reset before queryPurchases runs, and
            // handleStartedPurchase then runs on the same activity.
            boGame.ownedProducts.clear();
            boGame.noCachedPurchase = false;
            boGame.restoreDone = false;
            boGame.logWithTime(StringDecoder.decodeKeyed(new byte[]{}, (byte) -105, new byte[]{}));
            boGame.queryPurchases(boGame.activity);
            boGame.logWithTime(StringDecoder.decodeKeyed(new byte[]{}, (byte) -105, new byte[]{}));
            boGame.handleStartedPurchase(boGame.activity);
        }
    }
}
