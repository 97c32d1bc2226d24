/*
 * Starts a purchase for one product id, but only after checking that boGame has an activity, a
 * billing service, finished initialization and no start in progress. An id in inAppSkus launches a
 * one-time purchase. An id in purchasedSkus first requests a token and stores it in pendingSku,
 * then queries subscriptions so that an existing subscription is updated instead of a new one
 * being launched. Failures go through boGame.reportErrorTask: -1 for a missing service, unfinished
 * initialization or an exception, and -2 for a start in progress or a token failure.
 */
package jalvaDex.stackEfficient.popSoDatabase;

import crypto.StringDecoder;

import androidx.annotation.NonNull;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;

import jalvaDex.stackEfficient.filetype.AppLogger;
import jalvaDex.stackEfficient.billing.TokenCallback;

import java.util.List;

class PurchaseFlowTask implements Runnable
{
    final String sku;

    PurchaseFlowTask(String s)
    {
        sku = s;
    }


    @Override
    public void run()
    {
        // Without an activity no purchase screen can be launched, so the request is only logged
        // and dropped, and no error is reported.
        if (boGame.activity == null) {
            AppLogger.debug(boGame.getTag(), StringDecoder.decodeKeyed(new byte[]{},
                    (byte)0x96,
                    new byte[]{}));
            return;
        }

        // A single code, -1, covers both a missing service and initialization that has not
        // finished.
        if (boGame.billingService == null || !boGame.initialized) {
            boGame.reportErrorTask(-1, StringDecoder.decodeSeeded(new byte[]{},
                    new byte[]{}, (byte)0x96));
            return;
        }

        // While started is set the request is refused with -2; ConnectionWaitTask clears the flag
        // once the init latch opens.
        if (boGame.started) {
            boGame.reportErrorTask(-2, StringDecoder.decodeKeyed(new byte[]{},
                    (byte)0x96,
                    new byte[]{}));
            return;
        }

        if (boGame.billingService != null) {

            try {

                // inAppSkus is checked first, so an id found in both sets is treated as a one-time
                // purchase. An id found in neither set does nothing and reports nothing.
                if (boGame.inAppSkus.contains(sku))
                {
                    boGame.billingService.launchInAppPurchase(boGame.activity, sku);
                }


                else if ( boGame.purchasedSkus.contains(sku) )
                {
                        // The token is requested for boGame.pendingProductId, not for sku. sku is
                        // used only when the subscription is launched.
                        boGame.billingService.requestToken(boGame.pendingProductId, new TokenCallback()
                        {
                            @Override
                            public void onFailure(String message)
                            {
                                AppLogger.debug(boGame.getTag(), StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte)0x63) + message);
                                // A token failure is reported with -2; the failure message itself
                                // goes only to the log.
                                boGame.reportErrorTask(-2,
                                        StringDecoder.decodeSalted((byte)0x63,
                                                new byte[]{},
                                                new byte[]{}));
                            }


                            @Override
                            public void onSuccess(String token)
                            {
                                boGame.pendingSku = token;
                                AppLogger.info(boGame.getTag(), StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte)0x63) + boGame.pendingSku);

                                // When this returns false, the subscription is launched at once
                                // below instead of waiting for the listener.
                                boolean supportsUpgradeDowngrade = boGame.billingService.querySubscriptions(boGame.activity, new PurchasesResponseListener()
                                {
                                    @Override
                                    public void onQueryPurchasesResponse(@NonNull BillingResult billingResult,
                                            @NonNull final List<Purchase> purchases) 
                                    {
                                        // The launch is posted to the activity's UI thread instead
                                        // of running on the listener's thread.
                                        boGame.activity.runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                // Update an existing subscription if there is one
                                                if (purchases != null && purchases.size() > 0) {
                                                    // Only the first returned purchase is updated. With
                                                    // two active subscriptions, for example, the second
                                                    // is left untouched.
                                                    boGame.billingService.launchSubscriptionUpdate(boGame.activity, purchases.get(0), sku);
                                                } else {
                                                    boGame.billingService.launchSubscription(boGame.activity, sku);
                                                }
                                            }
                                        });
                                    }
                                });

                                if (!supportsUpgradeDowngrade) {
                                    boGame.billingService.launchSubscription(boGame.activity, sku);
                                }
                            }
                        });
                }
            } catch (Exception e) {
                // Any exception from the launch or the token request is reported with -1 and its
                // message, which can be null.
                boGame.reportErrorTask(-1, e.getMessage());
                AppLogger.info(boGame.getTag(), e.getMessage());
            }
        }
    }
}
