/*
 * Runnable that goes through a list of billing Purchase objects for a QueryPurchasesListener and
 * uses that listener's activity. A null or empty list falls back to boGame.processCachedPurchase.
 * Otherwise each purchase is checked against the purchase cached by BillingManager. It is then
 * either processed from the cache or sent to boGame.launchPurchaseFlow.
 */
package jalvaDex.stackEfficient.popSoDatabase;

import crypto.StringDecoder;

import jalvaDex.stackEfficient.filetype.StringUtils;
import jalvaDex.stackEfficient.filetype.AppLogger;
import jalvaDex.stackEfficient.billing.BillingManager;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

class PurchaseVerifyTask implements Runnable {

    final QueryPurchasesListener session;
    /**
     * The list is raw, and run casts each element to Purchase, so an element of any other type
     * throws ClassCastException.
     */
    final List purchases;

    PurchaseVerifyTask(QueryPurchasesListener session, List purchases) {
        this.session = session;
        this.purchases = purchases;
    }

    @Override
    public void run() {
        if (purchases == null || purchases.size() == 0) {
            boGame.processCachedPurchase(session.activity);
            return;
        }
        for (Object item : purchases) {
            com.android.billingclient.api.Purchase p = (com.android.billingclient.api.Purchase) item;
            boGame.logWithTime(StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) -96) + p.toString());
            // A purchase with no products reports error -1 and returns, so no purchase after it in
            // the list is processed.
            if (p.getProducts() == null || p.getProducts().size() == 0) {
                boGame.reportScheduleError(-1, StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) -96));
                return;
            }
            // Only the first product id of each purchase is compared with the cache.
            String productId = (String) p.getProducts().get(0);
            String originalJson = p.getOriginalJson();
            String cached = BillingManager.getCachedPurchase();
            // A cached purchase for the same product is restored directly; otherwise the purchase goes through the flow again.
            if (!StringUtils.isBlank(cached)) {
                try {
                    JSONObject cachedJson = new JSONObject(cached);
                    // The order id returned by stripOrderSuffix is written back into the cached
                    // JSON. That JSON is then rebuilt as a Purchase with an empty signature.
                    String orderId = boGame.stripOrderSuffix(cachedJson);
                    cachedJson.put(StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) -96), orderId);
                    AppLogger.info(boGame.getTag(), StringDecoder.decodeSalted((byte) -96, new byte[]{}, new byte[]{}) + cachedJson.toString());
                    com.android.billingclient.api.Purchase cachedPurchase = new com.android.billingclient.api.Purchase(cachedJson.toString(), "");
                    // Restoring needs both a matching product field and isPurchaseActive. For
                    // example, a cache entry for the same product that is not active still
                    // launches the flow.
                    boolean isActive = boGame.isPurchaseActive(cachedJson);
                    if (cachedJson.optString(StringDecoder.decodeKeyed(new byte[]{}, (byte) -96, new byte[]{})).equals(productId) && isActive) {
                        boGame.ownedProducts.addAll(cachedPurchase.getProducts());
                        boGame.processPurchase(cachedPurchase, cached);
                    } else {
                        boGame.launchPurchaseFlow(session.activity, p, productId, originalJson);
                    }
                } catch (JSONException e) {
                    // Malformed cached JSON is only logged, so that purchase is neither restored
                    // nor relaunched.
                    AppLogger.info(boGame.getTag(), e.getMessage());
                }
            } else {
                boGame.launchPurchaseFlow(session.activity, p, productId, originalJson);
            }
        }
    }
}
