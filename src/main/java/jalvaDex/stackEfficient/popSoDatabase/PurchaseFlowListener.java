/*
 * Billing callbacks that update boGame's shared state. Every path in every method counts down
 * boGame.initLatch, so anything waiting on that latch can move on whether setup succeeded or
 * failed. Purchase events and errors clear boGame.restoring. SKU details set it to true after each
 * product has been logged and reported.
 */
package jalvaDex.stackEfficient.popSoDatabase;

import crypto.StringDecoder;

import androidx.annotation.NonNull;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;

import jalvaDex.stackEfficient.filetype.AppLogger;
import jalvaDex.stackEfficient.billing.ProductListener;
import jalvaDex.stackEfficient.billing.BillingError;

import java.util.List;
import java.util.Locale;

class PurchaseFlowListener extends ProductListener {
    @Override
    public void onPurchaseEvent(@NonNull BillingError err, boolean onOrBefore) {
        boGame.logWithTime(StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) 150) + err.name());
        boGame.restoring = false;
        boGame.initLatch.countDown();
    }

    @Override
    public void onError(@NonNull BillingError err, BillingResult code, boolean canRetry, String origin) {
        boGame.restoring = false;
        AppLogger.debug(boGame.getTag(), StringDecoder.decodeKeyed(new byte[]{}, (byte) 150, new byte[]{}) + origin);
        // The failing BillingResult is kept in boGame.lastBillingResult. restoring is cleared
        // first, so it already reads false when the latch releases.
        boGame.lastBillingResult = code;
        boGame.initLatch.countDown();
    }

    @Override
    public void onSkuDetails(@NonNull String skuType, @NonNull List<SkuDetails> skuDetails, boolean onOrBefore) {
        // The list is marked NonNull, but a null list is still handled here: the code logs,
        // releases the latch and returns, leaving restoring unchanged.
        if (skuDetails == null) {
            boGame.logWithTime(StringDecoder.decodeKeyed(new byte[]{}, (byte) 150, new byte[]{}));
            boGame.initLatch.countDown();
            return;
        }
        // sb gathers a header naming the SKU type and then one formatted line per product, holding
        // its SKU and price. Newlines go between entries but not after the last, so three products
        // give two newlines.
        StringBuffer sb = new StringBuffer();
        boGame.logWithTime(StringDecoder.decodeSalted((byte) 150, new byte[]{}, new byte[]{}) + skuDetails.size());
        boGame.logWithTime(StringDecoder.decodeSalted((byte) 150, new byte[]{}, new byte[]{}) + skuDetails.toString());
        sb.append(StringDecoder.decodeKeyed(new byte[]{}, (byte) 150, new byte[]{}) + skuType
                + StringDecoder.decodeSalted((byte) 150, new byte[]{}, new byte[]{}));
        for (int i = 0; i < skuDetails.size(); i++) {
            SkuDetails sd = skuDetails.get(i);
            sb.append(String.format(Locale.getDefault(), StringDecoder.decodeSalted((byte) 150, new byte[]{}, new byte[]{}), sd.getSku(), sd.getPrice()));
            if (i != skuDetails.size() - 1) sb.append("\n");
            boGame.reportSkuDetails(sd);
        }
        boGame.logWithTime(StringDecoder.decodeSalted((byte) 150, new byte[]{}, new byte[]{}) + sb.toString());
        // restoring is set before countDown, so a thread returning from await on the latch sees it
        // as true.
        boGame.restoring = true;
        boGame.initLatch.countDown();
    }
}
