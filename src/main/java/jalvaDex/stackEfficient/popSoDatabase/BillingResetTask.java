package jalvaDex.stackEfficient.popSoDatabase;

import crypto.StringDecoder;

import java.util.ArrayList;

class BillingResetTask implements Runnable {
    @Override
    public void run() {
        if (BillingController.billingService == null || !BillingController.initialized) {
            BillingController.onQueryFailed(-1, StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) -105));
            return;
        }
        if (BillingController.billingService != null) {
            if (BillingController.ownedProducts == null) {
                BillingController.ownedProducts = new ArrayList<>();
            }
            BillingController.ownedProducts.clear();
            BillingController.noCachedPurchase = false;
            BillingController.restoreDone = false;
            BillingController.logWithTime(StringDecoder.decodeKeyed(new byte[]{}, (byte) -105, new byte[]{}));
            BillingController.queryPurchases(BillingController.activity);
            BillingController.logWithTime(StringDecoder.decodeKeyed(new byte[]{}, (byte) -105, new byte[]{}));
            BillingController.handleStartedPurchase(BillingController.activity);
        }
    }
}
