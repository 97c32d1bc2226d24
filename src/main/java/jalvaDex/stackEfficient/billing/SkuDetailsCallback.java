/*
 * Handles the billing client's answer to a SKU details query made for one SKU type and SKU. On
 * success it logs the debug message, the list size and each SKU id, then hands the list to every
 * listener in BillingManager.listeners. Otherwise each listener gets a SKU_DETAILS_FAILED error,
 * and the response code and debug message are logged if debug logging is on.
 */
package jalvaDex.stackEfficient.billing;

import crypto.StringDecoder;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;

import jalvaDex.stackEfficient.filetype.LogManager;

import java.util.List;

class SkuDetailsCallback implements SkuDetailsResponseListener {
    final BillingManager manager;
    private String skuType;
    private String sku;
    /**
     * The SKU type is passed on to listeners, and the SKU is compared with each listener's
     * skuType.
     */
    public SkuDetailsCallback(BillingManager manager, String skuType, String sku)
    {
        this.manager = manager;
        this.skuType = skuType;
        this.sku = sku;
    }
    public @Override void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList)
    {
        // A null list counts as failure even when the code is OK, so listeners never receive a
        // null list.
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && skuDetailsList != null) {
            LogManager.info(StringDecoder.decode((byte) -59,
                    new byte[]{},
                    new byte[]{}),
                    StringDecoder.decode(new byte[]{}, (byte) -59,
                    new byte[]{}) + billingResult.getDebugMessage());
            LogManager.info(StringDecoder.decode((byte) -59,
                    new byte[]{},
                    new byte[]{}),
                    StringDecoder.decode(new byte[]{},
                    new byte[]{}, (byte) -59) + skuDetailsList.size());
            for (SkuDetails skuDetails : skuDetailsList) {
                LogManager.info(StringDecoder.decode((byte) -59,
                        new byte[]{},
                        new byte[]{}),
                        StringDecoder.decode(new byte[]{}, (byte) -59,
                        new byte[]{}) + skuDetails.getSku());
            }
            // The boolean tells each listener whether its own skuType equals this callback's sku;
            // all listeners are called either way.
            for (ProductListener billingCallbacks : BillingManager.listeners)
                billingCallbacks.onSkuDetails(skuType,skuDetailsList, billingCallbacks.skuType.equals(sku));
        } else {
            for (ProductListener billingCallbacks : BillingManager.listeners)
                billingCallbacks.onError(BillingError.SKU_DETAILS_FAILED,billingResult, billingCallbacks.skuType.equals(sku),skuType);

            // This extra logging runs only on the failure path.
            if (BillingManager.debugLogging)
                BillingManager.log(StringDecoder.decode((byte) -59,
                        new byte[]{}, new byte[]{})
                        + billingResult.getResponseCode() + StringDecoder.decode(new byte[]{}, (byte) -59,
                        new byte[]{}) + billingResult.getDebugMessage());
        }
    }
    
}
