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
	public void onSkuUnavailable(@NonNull BillingError errorCode, boolean fromCache) {
		BillingController.logWithTime(StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte)-106) + errorCode.name());
        BillingController.querying = false;
		BillingController.initLatch.countDown();
	}
	
	@Override
	public void onPurchaseError(@NonNull BillingError errorCode, BillingResult result, boolean cached, String message) {
        BillingController.querying = false;
		AppLogger.debug(BillingController.getTag(), StringDecoder.decodeKeyed(new byte[]{}, (byte)-106, new byte[]{}) + message);
		BillingController.lastBillingResult = result;
		BillingController.initLatch.countDown();
	}

	
	@Override
	public void onSkuDetailsLoaded(@NonNull String queryId, @NonNull List<SkuDetails> skuDetails, boolean success) {

		if(skuDetails == null) {
			BillingController.logWithTime(StringDecoder.decodeKeyed(new byte[]{}, (byte)-106, new byte[]{}));
			BillingController.initLatch.countDown();
			return;
		}
		StringBuffer sku = new StringBuffer();

		BillingController.logWithTime(StringDecoder.decodeSalted((byte)-106, new byte[]{}, new byte[]{}) + skuDetails.size());
		BillingController.logWithTime(StringDecoder.decodeSalted((byte)-106, new byte[]{}, new byte[]{}) + skuDetails.toString());
		sku.append(StringDecoder.decodeKeyed(new byte[]{}, (byte)-106, new byte[]{}) + queryId + StringDecoder.decodeSalted((byte)-106, new byte[]{}, new byte[]{}));
		for (int i = 0; i < skuDetails.size(); i++) {
			SkuDetails details = skuDetails.get(i);
			sku.append(String.format(Locale.getDefault(), StringDecoder.decodeSalted((byte)-106, new byte[]{}, new byte[]{}), details.getSku(), details.getPrice()));
			if (i != skuDetails.size() - 1) sku.append("\n");
			BillingController.cacheSkuDetails(details);
		}
		BillingController.logWithTime(StringDecoder.decodeSalted((byte)-106, new byte[]{}, new byte[]{}) + sku.toString());
        BillingController.querying = true;
		BillingController.initLatch.countDown();
	}
}
