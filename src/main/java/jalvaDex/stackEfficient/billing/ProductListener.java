package jalvaDex.stackEfficient.billing;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryRecord;
import com.android.billingclient.api.SkuDetails;

import java.util.List;

/**
 * Base of the billing listeners. Those in {@link BillingManager#listeners} hear every event; the boolean tells
 * whether the event is for their {@link #skuType}. Each method does nothing unless overridden.
 */
public abstract class ProductListener {

    public String skuType = "";

    public void onError(BillingError error, BillingResult result, boolean sameType, String message) {
    }

    public void onSkuDetails(String type, List<SkuDetails> details, boolean sameType) {
    }

    public void onAvailabilityChanged(boolean sameType) {
    }

    public void onAcknowledged(Purchase purchase, boolean sameType) {
    }

    public void onDisconnected() {
    }

    public boolean handlePurchase(Purchase purchase, boolean sameType) {
        return false;
    }

    public void onPurchaseEvent(BillingError error, boolean sameType) {
    }

    public void onPurchaseRecovered(Purchase purchase, String state, boolean sameType) {
    }

    public void onPurchaseCanceled(Purchase purchase) {
    }

    public boolean isNewPurchase(String key, Purchase purchase, boolean sameType) {
        return false;
    }

    public void onPurchaseHistoryLoaded(List<PurchaseHistoryRecord> records) {
    }
}
