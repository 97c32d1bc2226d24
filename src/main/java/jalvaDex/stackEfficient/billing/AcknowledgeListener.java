/*
 * Receives the result of acknowledging one purchase and passes it to every ProductListener in
 * BillingManager.listeners. Each listener gets a flag saying whether its own skuType matches the
 * skuType this acknowledgement was made for, so listeners for other product types still hear about
 * it. On failure, the error carries the product type of the purchase's first product, or an empty
 * string when the purchase lists no products.
 */
package jalvaDex.stackEfficient.billing;

import crypto.StringDecoder;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

class AcknowledgeListener implements AcknowledgePurchaseResponseListener {

    private String skuType;
    private Purchase purchase;
    final BillingManager manager;

    public AcknowledgeListener(BillingManager billingManager, String str, Purchase p) {
        this.manager = billingManager;
        this.skuType = str;
        this.purchase = p;
    }

    @Override // com.android.billingclient.api.AcknowledgePurchaseResponseListener
    public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
        // Response code 0 is success in the billing library; any other code is reported to
        // listeners as ACKNOWLEDGE_FAILED.
        if (billingResult.getResponseCode() == 0) {
            for (ProductListener productListener : BillingManager.listeners) {
                productListener.onAcknowledged(this.purchase, productListener.skuType.equals(this.skuType));
            }
            return;
        }
        for (ProductListener productListener2 : BillingManager.listeners) {
            // Checking the size first keeps get(0) from throwing on a purchase with an empty
            // product list.
            if (this.purchase.getProducts().size() > 0) {
                productListener2.onError(BillingError.ACKNOWLEDGE_FAILED, billingResult, productListener2.skuType.equals(this.skuType), this.manager.getProductType(this.purchase.getProducts().get(0)));
            } else {
                productListener2.onError(BillingError.ACKNOWLEDGE_FAILED, billingResult, productListener2.skuType.equals(this.skuType), "");
            }
        }
        // The code and debug message are logged only when BillingManager.debugLogging is set, and
        // only after all listeners have been told.
        if (BillingManager.debugLogging) {
            BillingManager.log(StringDecoder.decodeSalted((byte) -109, new byte[]{}, new byte[]{}) + billingResult.getResponseCode() + StringDecoder.decodeKeyed(new byte[]{}, (byte) -109, new byte[]{}) + billingResult.getDebugMessage());
        }
    }
}
