package jalvaDex.stackEfficient.popSoDatabase;

import com.android.billingclient.api.BillingClient;

import jalvaDex.stackEfficient.billing.BillingManager;

import java.util.ArrayList;

/**
 * Billing setup on the UI thread: the product lists that disposeAll dropped come back empty, the service-account
 * credentials for subscription token requests are read from the app's assets, the game's purchase listener is
 * registered, and the billing manager is created, which connects.
 */
class GameInitTask implements Runnable {
    @Override
    public void run() {
        if (boGame.inAppSkus == null) {
            boGame.inAppSkus = new ArrayList<>();
        }
        if (boGame.subSkus == null) {
            boGame.subSkus = new ArrayList<>();
        }
        if (boGame.purchasedSkus == null) {
            boGame.purchasedSkus = new ArrayList<>();
        }
        boGame.pendingProductId = boGame.encodeActivityId(boGame.activity);
        BillingPurchaseListener listener = new BillingPurchaseListener(boGame.activity);
        listener.skuType = BillingClient.SkuType.INAPP;
        BillingManager.listeners.add(listener);
        boGame.billingService = new BillingManager(boGame.activity, BillingClient.SkuType.INAPP);
    }
}
