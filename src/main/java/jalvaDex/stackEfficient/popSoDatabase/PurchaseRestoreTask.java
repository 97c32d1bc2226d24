/*
 * For one Purchase and its product JSON, decides whether to report it, hand it to the billing
 * service, or recheck it against the live purchase list. It reads and changes shared static state
 * on boGame (inAppSkus, subSkus, ownedProducts, billingService, activity) and the map kept by
 * BillingManager.load and save. Only the purchase's first product id is used. The recheck is
 * asynchronous: the query callback is posted to the activity's UI thread, which then either
 * processes the purchase or reports it and drops it from the stored map.
 */
package jalvaDex.stackEfficient.popSoDatabase;

import crypto.StringDecoder;

import androidx.annotation.NonNull;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;

import jalvaDex.stackEfficient.billing.BillingManager;
import jalvaDex.stackEfficient.filetype.StringUtils;
import jalvaDex.stackEfficient.filetype.AppLogger;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 处理已存在的购买数据
 */
class PurchaseRestoreTask implements Runnable {

    /**
     * Its first product id is the key for every set and map lookup below.
     */
    final Purchase purchase;
    /**
     * Read for an id field and passed to isPurchaseActive, only on the first branch.
     */
    final JSONObject productJsonObj;

    PurchaseRestoreTask(Purchase purchase, JSONObject productJSONObj) {
        this.purchase = purchase;
        this.productJsonObj = productJSONObj;
    }

    @Override
    public void run() {
        try {
            // The first branch runs when inAppSkus is null or lacks the product, or when subSkus
            // is null or contains it; otherwise control goes to the stored-map recheck.
            // getProducts().get(0) throws on an empty product list, which the outer catch reports
            // as error -1.
            if (boGame.inAppSkus == null || !boGame.inAppSkus.contains(purchase.getProducts().get(0)) || boGame.subSkus==null || boGame.subSkus.contains(purchase.getProducts().get(0))) {
                AppLogger.error(boGame.getTag(), StringDecoder.decodeKeyed(new byte[]{}, (byte) -106, new byte[]{}));
                // With no billing service this branch does nothing, not even a report.
                if (null != boGame.billingService) {
                    try {
                        AppLogger.error(boGame.getTag(), StringDecoder.decodeSalted((byte) -106, new byte[]{}, new byte[]{}) + purchase.getProducts().get(0));
                        // A product found in ownedProducts is handled here and then removed from
                        // the set, so a later run for the same product goes to processPurchase
                        // instead.
                        if (boGame.ownedProducts.contains(purchase.getProducts().get(0))) {

                            AppLogger.error(boGame.getTag(), StringDecoder.decodeSalted((byte) -106, new byte[]{}, new byte[]{}) + purchase.getProducts().get(0));

                            boolean available = boGame.isPurchaseActive(productJsonObj);

                            // optString returns an empty string rather than null for a missing
                            // key, so a missing id takes the blank-uid path below.
                            String uid = productJsonObj.optString(StringDecoder.decodeKeyed(new byte[]{}, (byte) -106, new byte[]{}));
                            AppLogger.error(boGame.getTag(), StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) -106) + uid);
                            if (!StringUtils.isBlank(uid)) {
                                AppLogger.error(boGame.getTag(), StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) -106) + available);
                                // When the purchase is not active and the id equals a fixed
                                // decoded value, the stored uid is overwritten with an empty
                                // string; an inactive purchase is never reported.
                                if (!available && StringDecoder.decodeKeyed(new byte[]{}, (byte) -106, new byte[]{}).equals(uid)) {
                                    BillingManager.saveUid("");
                                }
                                // Only an active purchase with a non-blank id is reported and
                                // followed by notifyBillingReady.
                                if (available) {
                                    AppLogger.error(boGame.getTag(), StringDecoder.decodeKeyed(new byte[]{}, (byte) -106, new byte[]{}) + purchase.getProducts().get(0));
                                    boGame.reportPurchaseData(purchase.getProducts().get(0), purchase.getOrderId(), purchase.getDeveloperPayload());
                                    boGame.notifyBillingReady();
                                }
                            } else {
                                // With a blank id the purchase is reported whether or not
                                // isPurchaseActive returned true.
                                AppLogger.error(boGame.getTag(), StringDecoder.decodeSalted((byte) -106, new byte[]{}, new byte[]{}) + purchase.getProducts().get(0));
                                AppLogger.error(boGame.getTag(), StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) -106) + purchase.getOrderId());
                                AppLogger.error(boGame.getTag(), StringDecoder.decodeKeyed(new byte[]{}, (byte) -106, new byte[]{}) + purchase.getDeveloperPayload());
                                boGame.reportPurchaseData(purchase.getProducts().get(0), purchase.getOrderId(), purchase.getDeveloperPayload());
                                boGame.notifyBillingReady();
                                AppLogger.error(boGame.getTag(), StringDecoder.decodeSalted((byte) -106, new byte[]{}, new byte[]{}) + purchase.getProducts().get(0));
                            }
                            boGame.ownedProducts.remove(purchase.getProducts().get(0));
                            AppLogger.error(boGame.getTag(), StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) -106));
                        } else {
                            AppLogger.error(boGame.getTag(), StringDecoder.decodeSalted((byte) -106, new byte[]{}, new byte[]{}) + (String) purchase.getProducts().get(0));
                            // Products not in ownedProducts go straight to the billing service.
                            boGame.billingService.processPurchase(boGame.activity, purchase);
                        }

                    } catch (Exception ex) {
                        // Failures on this branch are logged and reported with code -1 and not
                        // rethrown.
                        AppLogger.info(boGame.getTag(), ex.getMessage());
                        boGame.reportErrorTask(-1, ex.getMessage());
                    }
                }
            } else {
                // Loads the stored map keyed by product id; every entry is logged before the
                // lookup.
                Map<String, String> pendingPurchases = BillingManager.load();
                for (String key : pendingPurchases.keySet()) {
                    AppLogger.info(boGame.getTag(), StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) -106) + key + StringDecoder.decodeSalted((byte) -106, new byte[]{}, new byte[]{}) + (String) pendingPurchases.get(key));
                }

                // Only a product that is present in the stored map is checked again
                if (pendingPurchases.containsKey(purchase.getProducts().get(0))) {
                    // The query below is started inside the if condition; its callback runs later,
                    // so run returns before the result is known.
                    AppLogger.info(boGame.getTag(), StringDecoder.decodeSalted((byte) -106, new byte[]{}, new byte[]{}) + (String) purchase.getProducts().get(0));

                    // Query the current purchases
                    if (!boGame.billingService.queryPurchasesAsync(boGame.activity, new PurchasesResponseListener() {
                        @Override
                        public void onQueryPurchasesResponse(@NonNull BillingResult billingResult, @NonNull List<Purchase> list) {
                            // The response is moved onto the activity's UI thread before
                            // pendingPurchases and billingService are used.
                            boGame.activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // If the product is among the returned purchases, hand it to the billing service.
                                    // Otherwise report it and drop it from the stored map.
                                    if (null == list) {
                                        // A null list is reported as error -1, and the product
                                        // stays in the stored map for a later check.
                                        AppLogger.info(boGame.getTag(), StringDecoder.decodeSalted((byte) 21, new byte[]{}, new byte[]{}));
                                        boGame.reportErrorTask(-1, StringDecoder.decodeKeyed(new byte[]{}, (byte) 21, new byte[]{}));
                                        return;
                                    }

                                    // A match is made on the first product id only; e.g. a
                                    // returned purchase whose first id equals this one's counts,
                                    // even if its order id differs.
                                    boolean isPurchased = false;
                                    for (Purchase p : list) {
                                        if (((String) p.getProducts().get(0)).equals(purchase.getProducts().get(0))) {
                                            isPurchased = true;
                                            break;
                                        }
                                    }

                                    AppLogger.error(boGame.getTag(), StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) 21) + isPurchased);

                                    if (isPurchased) {
                                        AppLogger.info(boGame.getTag(), StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) 21));
                                        if (null != boGame.billingService) {
                                            // Skipped if billingService has become null by the
                                            // time the callback runs.
                                            boGame.billingService.processPurchase(boGame.activity, purchase);
                                        }
                                    } else {
                                        AppLogger.error(boGame.getTag(), StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) 21));

                                        // Report the purchase
                                        boGame.reportPurchaseData(purchase.getProducts().get(0), purchase.getOrderId(), purchase.getDeveloperPayload());

                                        // remove the item from the pending list
                                        pendingPurchases.remove(purchase.getProducts().get(0));

                                        // Persists the map loaded before the query, minus this
                                        // product, so later restores no longer recheck it.
                                        BillingManager.save(pendingPurchases);
                                    }
                                }
                            });
                        }
                    })) {
                        // Reached when queryPurchasesAsync returns false; the failure is logged
                        // and reported with code -1.
                        AppLogger.error(boGame.getTag(), StringDecoder.decodeKeyed(new byte[]{}, (byte) -106, new byte[]{}));

                        boGame.reportErrorTask(-1, StringDecoder.decodeKeyed(new byte[]{}, (byte) -106, new byte[]{}));
                    }
                }
            }
        } catch (Exception ex) {
            // Exceptions from this branch, such as one from BillingManager.load or from an empty
            // product list, are reported with code -1 and logged instead of leaving run.
            boGame.reportErrorTask(-1, ex.getMessage());
            AppLogger.info(boGame.getTag(), ex.getMessage());
        }
    }
}
