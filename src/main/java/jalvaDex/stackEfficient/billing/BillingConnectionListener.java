/*
 * Reacts to the billing client's connection state for one skuType. When setup succeeds, it tells
 * every ProductListener that billing is available. It then asks BillingManager to query products,
 * product details and existing purchases for that skuType, and the purchases come back
 * asynchronously to be handed to handlePurchases. When setup fails, it logs the code and debug
 * message and reports SETUP_FAILED to every listener, and a disconnect is broadcast as
 * onDisconnected.
 */
package jalvaDex.stackEfficient.billing;

import crypto.StringDecoder;

import androidx.annotation.NonNull;

import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;

import java.util.List;

class BillingConnectionListener implements BillingClientStateListener {

    final BillingManager manager;
    /**
     * The product type this connection was started for; each listener compares it with its own
     * skuType to get the match flag it is passed.
     */
    final String skuType;
    BillingConnectionListener(BillingManager billingManager, String str) {
        this.manager = billingManager;
        this.skuType = str;
    }

    @Override // com.android.billingclient.api.BillingClientStateListener
    public void onBillingServiceDisconnected() {
        for (ProductListener productListener : BillingManager.listeners) {
            productListener.onDisconnected();
        }
        BillingManager.log(StringDecoder.decodeKeyed(new byte[]{}, (byte) 65, new byte[]{}));
    }

    @Override // com.android.billingclient.api.BillingClientStateListener
    public void onBillingSetupFinished(BillingResult billingResult) {
        if (billingResult.getResponseCode() == 0) {
            for (ProductListener productListener : BillingManager.listeners) {
                productListener.onAvailabilityChanged(productListener.skuType.equals(this.skuType));
            }
            // The three queries are issued one after another without waiting for each other, and
            // only the purchase query takes a callback here.
            this.manager.queryProducts(this.skuType);
            this.manager.queryProductDetails(this.skuType);
            this.manager.queryPurchases(this.skuType, new PurchasesResponseListener() {
                @Override // com.android.billingclient.api.PurchasesResponseListener
                public void onQueryPurchasesResponse(@NonNull BillingResult billingResult2, @NonNull List<Purchase> list) {
                    BillingConnectionListener billingConnectionListener = BillingConnectionListener.this;
                    // The anonymous class reaches the outer manager and skuType through
                    // BillingConnectionListener.this, and the purchase list is handed on together
                    // with a decoded string argument.
                    billingConnectionListener.manager.handlePurchases(billingConnectionListener.skuType, StringDecoder.decodeKeyed(new byte[]{}, (byte) 84, new byte[]{}), list);
                }
            });
            return;
        }
        BillingManager.log(StringDecoder.decodeSalted((byte) 65, new byte[]{}, new byte[]{}) + billingResult.getResponseCode());
        BillingManager.log(StringDecoder.decodeSalted((byte) 65, new byte[]{}, new byte[]{}) + billingResult.getDebugMessage());
        for (ProductListener productListener2 : BillingManager.listeners) {
            // Null is passed as the product type because no purchase is involved at setup.
            productListener2.onError(BillingError.SETUP_FAILED, billingResult, productListener2.skuType.equals(this.skuType), null);
        }
    }
}
