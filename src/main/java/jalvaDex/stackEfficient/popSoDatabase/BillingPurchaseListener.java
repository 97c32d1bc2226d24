package jalvaDex.stackEfficient.popSoDatabase;

import crypto.StringDecoder;

import androidx.annotation.NonNull;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryRecord;
import com.android.billingclient.api.SkuDetails;

import core.concurrent.runner.TaskRunner;

import app.diagnostics.report.DiagnosticsLog;
import jalvaDex.stackEfficient.filetype.AppLogger;
import jalvaDex.stackEfficient.billing.PrefsStore;
import jalvaDex.stackEfficient.billing.BillingCallbacks;
import jalvaDex.stackEfficient.billing.BillingError;

import java.util.List;
import java.util.Locale;
import java.util.Map;

import app.usage.UsageTracker;

class BillingPurchaseListener extends BillingCallbacks {
	TaskRunner uiRunner;

	public BillingPurchaseListener(TaskRunner runnable_) {
		uiRunner = runnable_;
	}

	private String purchaseStateName(int state) {
		switch (state) {
			case 0:
				return StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) -25);
			case 1:
				return StringDecoder.decodeKeyed(new byte[]{}, (byte) -25, new byte[]{});
			case 2:
				return StringDecoder.decodeSalted((byte) -25, new byte[]{}, new byte[]{});
		}
		return StringDecoder.decodeSalted((byte) -25, new byte[]{}, new byte[]{});
	}

	@Override
	public void onPurchaseEvent(@NonNull BillingError error, boolean featureSetSupported) {
		BillingHelper.logWithTime(StringDecoder.decodeSalted((byte) -25, new byte[]{}, new byte[]{}) + error.name());
	}

	@Override
	public void onPurchaseError(@NonNull BillingError error, BillingResult billingResult, boolean featureSetSupported, String message) {
		BillingHelper.logWithTime(StringDecoder.decodeKeyed(new byte[]{}, (byte) -25, new byte[]{}) + error.name() + StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) -25) + billingResult.getResponseCode() + StringDecoder.decodeSalted((byte) -25, new byte[]{}, new byte[]{}) + billingResult.getDebugMessage() + StringDecoder.decodeKeyed(new byte[]{}, (byte) -25, new byte[]{}) + message);

		if (BillingHelper.cx == null) {
			AppLogger.debug(BillingHelper.getTag(), StringDecoder.decodeSalted((byte) -25, new byte[]{}, new byte[]{}));
			return;
		}

		switch (error) {
			case SETUP_FAILED:
				BillingHelper.reportSetupError(billingResult.getResponseCode(), billingResult.getDebugMessage());
				break;
			case PURCHASE_FAILED:
				BillingHelper.reportPurchaseError(billingResult.getResponseCode(), billingResult.getDebugMessage());
				break;
			case SERVICE_ERROR:
				AppLogger.debug(BillingHelper.getTag(), StringDecoder.decodeSalted((byte) -25, new byte[]{}, new byte[]{}) + message);
				break;
			case QUERY_FAILED:
				BillingHelper.reportResult(billingResult.getResponseCode(), billingResult.getDebugMessage());
				break;
		}
	}

	@Override
	public void onPurchaseRecovered(Purchase purchase, @NonNull String state, boolean isSubs) {
		BillingHelper.logWithTime(StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) -25) + state);
		for (String productId : purchase.getProducts()) {
			DiagnosticsLog.setValue(StringDecoder.decodeKeyed(new byte[]{}, (byte) -25, new byte[]{}), productId);
			DiagnosticsLog.setValue(StringDecoder.decodeKeyed(new byte[]{}, (byte) -25, new byte[]{}), purchase.getOrderId());
			BillingHelper.reportPurchaseData(productId, purchase.getOrderId(), purchase.getDeveloperPayload());
			Map<String, String> map = PrefsStore.load();
			map.remove(productId);
			PrefsStore.save(map);
		}
	}

	@Override
	public void onPurchaseSuccess(Purchase purchase, boolean isSubs) {
		for (String productId : purchase.getProducts()) {
			DiagnosticsLog.setValue(StringDecoder.decodeKeyed(new byte[]{}, (byte) -25, new byte[]{}), productId);
			DiagnosticsLog.setValue(StringDecoder.decodeSalted((byte) -25, new byte[]{}, new byte[]{}), purchase.getOrderId());
			BillingHelper.logWithTime(StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) -25));
			BillingHelper.reportPurchaseData(productId, purchase.getOrderId(), purchase.getDeveloperPayload());
		}
	}

	@Override
	public void onSkuDetailsResponse(@NonNull String key, @NonNull List<SkuDetails> details, boolean success) {
		if (!success) return;
		if (details == null) {
			BillingHelper.logWithTime(StringDecoder.decodeKeyed(new byte[]{}, (byte) -25, new byte[]{}));
			return;
		}
		StringBuffer sb = new StringBuffer();
		BillingHelper.logWithTime(StringDecoder.decodeKeyed(new byte[]{}, (byte) -25, new byte[]{}) + details.size());
		BillingHelper.logWithTime(StringDecoder.decodeSalted((byte) -25, new byte[]{}, new byte[]{}) + details.toString());
		sb.append(StringDecoder.decodeSalted((byte) -25, new byte[]{}, new byte[]{}) + key + StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) -25));
		for (int i = 0; i < details.size(); i++) {
			SkuDetails d = details.get(i);
			sb.append(String.format(Locale.getDefault(), StringDecoder.decodeSalted((byte) -25, new byte[]{}, new byte[]{}), d.getSku(), d.getPrice()));
			if (i != details.size() - 1) {
				sb.append("\n");
			}
			BillingHelper.addSkuDetails(d);
		}
		BillingHelper.logWithTime(StringDecoder.decodeSalted((byte) -25, new byte[]{}, new byte[]{}) + sb.toString());
	}

	@Override
	public void onPurchaseCanceled(Purchase purchase) {
		BillingHelper.logWithTime(StringDecoder.decodeSalted((byte) -25, new byte[]{}, new byte[]{}) + purchase.getOriginalJson());
		BillingHelper.handleCanceledPurchase(purchase);
	}

	@Override
	public void onBillingReady(boolean isSubsSupported) {
		BillingHelper.logWithTime(StringDecoder.decodeKeyed(new byte[]{}, (byte) -25, new byte[]{}));
		BillingHelper.initialized = true;
		uiRunner.post(new BillingReadyTask(this));
		BillingHelper.handleStartedPurchase(uiRunner);
	}

	@Override
	public void onDisconnected() {
		BillingHelper.logWithTime(StringDecoder.decodeSalted((byte) -25, new byte[]{}, new byte[]{}));
	}


	@Override
	public boolean handlePurchase(@NonNull Purchase purchase, boolean isSubs) {
		StringBuffer sb = new StringBuffer();
		if (purchase.getProducts().size() == 0) {
			BillingHelper.reportPurchaseError(-1, StringDecoder.decodeKeyed(new byte[]{}, (byte) -25, new byte[]{}));
		} else {
			final String origSubscription = BillingHelper.billingService.getProductType(purchase.getProducts().get(0));
			final String data = purchase.getOriginalJson();
			final String signature = purchase.getSignature();
			final String productId = purchase.getProducts().get(0);

			if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED || purchase.getPurchaseState() == Purchase.PurchaseState.PENDING) { // both pending or purchased go here
				sb.append(StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) -25));

				// log analytics
				UsageTracker.getInstance().recordEvent(productId);

				AppLogger.info(BillingHelper.getTag(), StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) -25) + origSubscription + StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) -25) + productId + StringDecoder.decodeSalted((byte) -25, new byte[]{}, new byte[]{}) + purchase.getPurchaseToken() + StringDecoder.decodeSalted((byte) -25, new byte[]{}, new byte[]{}) + purchase.getDeveloperPayload());
				AppLogger.info(BillingHelper.getTag(), StringDecoder.decodeKeyed(new byte[]{}, (byte) -25, new byte[]{}) + purchase.getOriginalJson());
				DiagnosticsLog.setValue(StringDecoder.decodeSalted((byte) -25, new byte[]{}, new byte[]{}), productId);
				DiagnosticsLog.setValue(StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) -25), purchase.getOrderId());
				BillingHelper.billingService.fetchPurchasePrice(uiRunner, origSubscription, productId, new PriceReportListener(this, purchase, productId, data, signature));

				if (StringDecoder.decodeSalted((byte) -25, new byte[]{}, new byte[]{}).equals(origSubscription)) {
					try {
						final Map<String, String> map = PrefsStore.load();
						map.put(productId, data);
						PrefsStore.save(map);
						uiRunner.post(new PurchaseStateTask(this, purchase, productId, sb));
					} catch (Exception ex) {
						BillingHelper.reportPurchaseError(-1, ex.getMessage());
						AppLogger.info(BillingHelper.getTag(), ex.getMessage());
					}
				} else if (StringDecoder.decodeKeyed(new byte[]{}, (byte) -25, new byte[]{}).equals(origSubscription) && purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
					AppLogger.info(BillingHelper.getTag(), StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) -25));
					DiagnosticsLog.setValue(StringDecoder.decodeSalted((byte) -25, new byte[]{}, new byte[]{}), productId);
					DiagnosticsLog.setValue(StringDecoder.decodeSalted((byte) -25, new byte[]{}, new byte[]{}), purchase.getOrderId());
					try {
						if (BillingHelper.billingService != null) {
							BillingHelper.billingService.requestPurchaseToken(BillingHelper.pendingProductId, new PurchaseTokenCallback(this, productId, purchase, data));
						} else {
							BillingHelper.reportPurchaseError(-1, StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) -25));
						}
					} catch (Exception ex) {
						BillingHelper.reportPurchaseError(-1, ex.getMessage());
						AppLogger.info(BillingHelper.getTag(), ex.getMessage());
					}
				}
			} else {
				sb.append(StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) -25));
				BillingHelper.reportPurchaseError(purchase.getPurchaseState(), StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) -25));
			}
			sb.append(String.format(Locale.getDefault(), StringDecoder.decodeKeyed(new byte[]{}, (byte) -25, new byte[]{}), purchase.getProducts().get(0)));
			BillingHelper.logWithTime(StringDecoder.decodeKeyed(new byte[]{}, (byte) -25, new byte[]{}) + sb.toString());
		}
		return true;
	}

	@Override
	public boolean isNewPurchase(@NonNull String key, @NonNull Purchase purchase, boolean isNew) {
		if (purchase == null) {
			BillingHelper.logWithTime(StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) -25));
			return true;
		}
		StringBuffer sb = new StringBuffer().append(StringDecoder.decodeKeyed(new byte[]{}, (byte) -25, new byte[]{}) + key + StringDecoder.decodeKeyed(new byte[]{}, (byte) -25, new byte[]{}) + purchase.getProducts().toString() + StringDecoder.decodeKeyed(new byte[]{}, (byte) -25, new byte[]{}) + purchaseStateName(purchase.getPurchaseState()) + StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) -25));
		BillingHelper.logWithTime(StringDecoder.decodeSalted((byte) -25, new byte[]{}, new byte[]{}) + sb.toString());

		if (purchase.getProducts().size() > 0 && BillingHelper.subSkus.contains(purchase.getProducts().get(0))) {
			return false;
		}
		return true;
	}

	@Override
	public void onPurchaseHistoryLoaded(@NonNull List<PurchaseHistoryRecord> purchaseList) {
		if (purchaseList == null) {
			BillingHelper.logWithTime(StringDecoder.decodeSalted((byte) -25, new byte[]{}, new byte[]{}));
			return;
		}
		BillingHelper.logWithTime(StringDecoder.decodeKeyed(new byte[]{}, (byte) -25, new byte[]{}) + purchaseList.size());
	}
}
