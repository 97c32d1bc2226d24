/*
 * Listener for a product-detail query started during billing start-up. Each of its three callbacks
 * counts down boGame.initLatch once, which releases the count the start-up step reserved for the
 * query. Error and purchase-event callbacks set querying to false; delivered details set it to
 * true.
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

class SkuDetailsListener extends ProductListener {
	
	@Override
	public void onPurchaseEvent(@NonNull BillingError errorCode, boolean fromCache) {
		boGame.logWithTime(StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte)-106) + errorCode.name());
        boGame.querying = false;
		// Each exit path counts down once; a path that skipped this would hold back the latch
		// waiter.
		boGame.initLatch.countDown();
	}
	
	@Override
	public void onError(@NonNull BillingError errorCode, BillingResult result, boolean cached, String message) {
        boGame.querying = false;
		AppLogger.debug(boGame.getTag(), StringDecoder.decodeKeyed(new byte[]{}, (byte)-106, new byte[]{}) + message);
		// Keeps the failing BillingResult on boGame.
		boGame.lastBillingResult = result;
		boGame.initLatch.countDown();
	}

	
	@Override
	public void onSkuDetails(@NonNull String queryId, @NonNull List<SkuDetails> skuDetails, boolean success) {

		// A null list still releases the latch but leaves querying unchanged.
		if(skuDetails == null) {
			boGame.logWithTime(StringDecoder.decodeKeyed(new byte[]{}, (byte)-106, new byte[]{}));
			boGame.initLatch.countDown();
			return;
		}
		StringBuffer sku = new StringBuffer();

		boGame.logWithTime(StringDecoder.decodeSalted((byte)-106, new byte[]{}, new byte[]{}) + skuDetails.size());
		boGame.logWithTime(StringDecoder.decodeSalted((byte)-106, new byte[]{}, new byte[]{}) + skuDetails.toString());
		sku.append(StringDecoder.decodeKeyed(new byte[]{}, (byte)-106, new byte[]{}) + queryId + StringDecoder.decodeSalted((byte)-106, new byte[]{}, new byte[]{}));
		// One formatted line is built per detail, holding its sku and price, with newlines only
		// between lines. For example, three details give two newlines. Each detail is also passed
		// to reportSkuDetails.
		for (int i = 0; i < skuDetails.size(); i++) {
			SkuDetails details = skuDetails.get(i);
			sku.append(String.format(Locale.getDefault(), StringDecoder.decodeSalted((byte)-106, new byte[]{}, new byte[]{}), details.getSku(), details.getPrice()));
			if (i != skuDetails.size() - 1) sku.append("\n");
			boGame.reportSkuDetails(details);
		}
		boGame.logWithTime(StringDecoder.decodeSalted((byte)-106, new byte[]{}, new byte[]{}) + sku.toString());
        boGame.querying = true;
		boGame.initLatch.countDown();
	}
}
