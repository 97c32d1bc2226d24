/*
 * Handles the purchase updates the billing client delivers after a purchase flow. A non-zero
 * response code or a null list is reported to every listener as PURCHASE_FAILED. Otherwise each
 * purchase is offered to each listener in turn, unless its token already holds a particular state
 * in BillingManager's persisted token map, in which case it is only logged. Pending purchases have
 * a state saved for their token. Purchased ones for the matching skuType are routed by product
 * type to notifyPurchased or acknowledge.
 */
package jalvaDex.stackEfficient.billing;

import crypto.StringDecoder;

import androidx.annotation.Nullable;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;

import jalvaDex.stackEfficient.filetype.AppLogger;

import java.util.List;
import java.util.Map;

class PurchaseUpdateListener implements PurchasesUpdatedListener {

    /**
     * Public and not set by the constructor, so it holds whatever was assigned before the
     * callback; if it is still null, equals returns false for every listener.
     */
    public String skuType;
    final BillingManager manager;
    PurchaseUpdateListener(BillingManager billingManager) {
        this.manager = billingManager;
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, @Nullable List<Purchase> list) {
        BillingManager.log(StringDecoder.decodeSalted((byte) 18, new byte[]{}, new byte[]{}) + billingResult.getResponseCode() + billingResult.getDebugMessage());
        // A successful code with a null list is treated as a failure too, so the loops below never
        // see null.
        if (billingResult.getResponseCode() != 0 || list == null) {
            if (BillingManager.debugLogging) {
                BillingManager.log(StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) 18) + billingResult.getResponseCode() + StringDecoder.decodeKeyed(new byte[]{}, (byte) 18, new byte[]{}) + billingResult.getDebugMessage());
            }
            for (ProductListener productListener : BillingManager.listeners) {
                productListener.onError(BillingError.PURCHASE_FAILED, billingResult, productListener.skuType.equals(this.skuType), null);
            }
            return;
        }
        // Purchases are the outer loop and listeners the inner one, so two purchases and three
        // listeners mean six handlePurchase calls. The same purchase may reach notifyPurchased or
        // acknowledge once for each listener whose skuType matches.
        for (Purchase purchase : list) {
            for (ProductListener productListener2 : BillingManager.listeners) {
                // The token map is reloaded on every inner iteration, so a state saved further
                // down for one listener is already seen when the next listener is checked.
                if (StringDecoder.decodeSalted((byte) 18, new byte[]{}, new byte[]{}).equals(BillingManager.loadTokenStates().get(purchase.getPurchaseToken()))) {
                    BillingManager.log(StringDecoder.decodeKeyed(new byte[]{}, (byte) 18, new byte[]{}) + purchase.getSkus().toString());
                } else {
                    boolean sameSkuType = productListener2.skuType.equals(this.skuType);
                    // handlePurchase runs for every listener before any of the state checks,
                    // whether or not its skuType matches; its result matters only in the notify
                    // branch.
                    boolean handled = productListener2.handlePurchase(purchase, sameSkuType);
                    // The main branch needs a matching skuType, purchase state 1 (PURCHASED in the
                    // billing library) and at least one sku; everything else falls through to the
                    // pending check.
                    if (!sameSkuType || purchase.getPurchaseState() != 1 || purchase.getSkus().size() <= 0) {
                        // State 2 is PENDING in the billing library; its token is recorded and
                        // saved so the state survives, and the purchase is logged.
                        if (purchase.getPurchaseState() == 2) {
                            Map tokenStates = BillingManager.loadTokenStates();
                            tokenStates.put(purchase.getPurchaseToken(), StringDecoder.decodeSalted((byte) 18, new byte[]{}, new byte[]{}));
                            BillingManager.saveTokenStates(tokenStates);
                            AppLogger.info(StringDecoder.decodeSalted((byte) 18, new byte[]{}, new byte[]{}), StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) 18) + purchase.getSkus().toString());
                            BillingManager.log(StringDecoder.decodeKeyed(new byte[]{}, (byte) 18, new byte[]{}) + purchase.getSkus().toString());
                        }
                    } else {
                        // The product type looked up for the first product picks one of two routes
                        // below.
                        String displayName = this.manager.getProductType(purchase.getProducts().get(0));
                        BillingManager.log(StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) 18) + purchase.getProducts().toString() + StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) 18) + displayName);
                        // When ignorePurchases is set, a matching purchased item is logged but
                        // neither notified nor acknowledged.
                        if (!BillingManager.ignorePurchases) {
                            if (StringDecoder.decodeSalted((byte) 18, new byte[]{}, new byte[]{}).equals(displayName)) {
                                // For the first product type, a purchase the listener handled goes
                                // to notifyPurchased. An unhandled one is acknowledged only if
                                // autoAcknowledge is on and it is not yet acknowledged.
                                if (handled) {
                                    BillingManager.log(StringDecoder.decodeKeyed(new byte[]{}, (byte) 18, new byte[]{}));
                                    this.manager.notifyPurchased(this.skuType, purchase);
                                } else if (BillingManager.autoAcknowledge && !purchase.isAcknowledged()) {
                                    BillingManager.log(StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) 18) + displayName);
                                    this.manager.acknowledge(this.skuType, purchase);
                                }
                            } else if (StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) 18).equals(displayName) && BillingManager.autoAcknowledge && !purchase.isAcknowledged()) {
                                BillingManager.log(StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) 18) + displayName);
                                // For the second product type, handlePurchase's result plays no
                                // part; acknowledging depends only on autoAcknowledge and the
                                // purchase's own flag.
                                this.manager.acknowledge(this.skuType, purchase);
                            }
                        }
                    }
                }
            }
        }
    }
}
