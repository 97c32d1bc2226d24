/*
 * Receives billing-client callbacks and routes each one to logging, analytics and report calls on
 * the shared boGame object, with the pixeMod runner queuing follow-up tasks. handlePurchase is the
 * main path. It looks up the product type of the first product and starts a price lookup. For one
 * product type it then stores the purchase JSON in the map kept by BillingManager and queues a
 * PurchaseStateTask; for another, fully purchased, type it requests a token through
 * PurchaseTokenCallback. Recovered purchases remove their product from that same map, so each
 * load, change and save must stay paired. onAvailabilityChanged marks boGame initialized before it
 * queues an EvaluateTask and resumes a started purchase.
 */
package jalvaDex.stackEfficient.popSoDatabase;

import crypto.StringDecoder;

import androidx.annotation.NonNull;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryRecord;
import com.android.billingclient.api.SkuDetails;

import valraRex.loopInstantiatedDispatch.rangeInte.pixeMod;

import jalvaDex.colEntiSi.intFoArchitecture.Analytics;
import jalvaDex.stackEfficient.filetype.AppLogger;
import jalvaDex.stackEfficient.billing.BillingManager;
import jalvaDex.stackEfficient.billing.ProductListener;
import jalvaDex.stackEfficient.billing.BillingError;

import java.util.List;
import java.util.Locale;
import java.util.Map;

import app.usage.UsageTracker;

class BillingPurchaseListener extends ProductListener {
	/**
	 * Runner passed to price lookups and used to queue tasks, so handlePurchase and
	 * onAvailabilityChanged need it to be non-null.
	 */
	pixeMod uiRunner;

	public BillingPurchaseListener(pixeMod runnable_) {
		uiRunner = runnable_;
	}

	/**
	 * Maps a purchase state code to a decoded label for logging. Codes 0, 1 and 2 each pick a
	 * decoder call, and any other code falls back to the same call as case 2.
	 */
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
		// Only logs the error name; no report is sent for these events.
		boGame.logWithTime(StringDecoder.decodeSalted((byte) -25, new byte[]{}, new byte[]{}) + error.name());
	}

	@Override
	public void onError(@NonNull BillingError error, BillingResult billingResult, boolean featureSetSupported, String message) {
		boGame.logWithTime(StringDecoder.decodeKeyed(new byte[]{}, (byte) -25, new byte[]{}) + error.name() + StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) -25) + billingResult.getResponseCode() + StringDecoder.decodeSalted((byte) -25, new byte[]{}, new byte[]{}) + billingResult.getDebugMessage() + StringDecoder.decodeKeyed(new byte[]{}, (byte) -25, new byte[]{}) + message);

		// Without an activity nothing is reported: the method logs a debug line and returns before
		// the switch, so such errors go only to the log.
		if (boGame.activity == null) {
			AppLogger.debug(boGame.getTag(), StringDecoder.decodeSalted((byte) -25, new byte[]{}, new byte[]{}));
			return;
		}

		// Each failing stage goes to its own report call with the billing response code and debug
		// message. SERVICE_ERROR is only logged with the caller's message, and any other error
		// value passes through the switch with no report.
		switch (error) {
			case SETUP_FAILED:
				boGame.reportRawPrimitive(billingResult.getResponseCode(), billingResult.getDebugMessage());
				break;
			case PURCHASE_FAILED:
				boGame.reportErrorTask(billingResult.getResponseCode(), billingResult.getDebugMessage());
				break;
			case SERVICE_ERROR:
				AppLogger.debug(boGame.getTag(), StringDecoder.decodeSalted((byte) -25, new byte[]{}, new byte[]{}) + message);
				break;
			case QUERY_FAILED:
				boGame.reportResult(billingResult.getResponseCode(), billingResult.getDebugMessage());
				break;
		}
	}

	@Override
	public void onPurchaseRecovered(Purchase purchase, @NonNull String state, boolean isSubs) {
		boGame.logWithTime(StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) -25) + state);
		// Every product in a recovered purchase is reported and then removed from the stored map,
		// undoing the put done in handlePurchase. The map is loaded and saved once per product, so
		// a purchase with two products makes two load-save rounds.
		for (String productId : purchase.getProducts()) {
			Analytics.creationPerformanceMi(StringDecoder.decodeKeyed(new byte[]{}, (byte) -25, new byte[]{}), productId);
			Analytics.creationPerformanceMi(StringDecoder.decodeKeyed(new byte[]{}, (byte) -25, new byte[]{}), purchase.getOrderId());
			boGame.reportPurchaseData(productId, purchase.getOrderId(), purchase.getDeveloperPayload());
			Map<String, String> map = BillingManager.load();
			map.remove(productId);
			BillingManager.save(map);
		}
	}

	@Override
	public void onAcknowledged(Purchase purchase, boolean isSubs) {
		// Reports each acknowledged product with its order id and payload but, unlike recovery,
		// leaves the stored map untouched.
		for (String productId : purchase.getProducts()) {
			Analytics.creationPerformanceMi(StringDecoder.decodeKeyed(new byte[]{}, (byte) -25, new byte[]{}), productId);
			Analytics.creationPerformanceMi(StringDecoder.decodeSalted((byte) -25, new byte[]{}, new byte[]{}), purchase.getOrderId());
			boGame.logWithTime(StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) -25));
			boGame.reportPurchaseData(productId, purchase.getOrderId(), purchase.getDeveloperPayload());
		}
	}

	@Override
	public void onSkuDetails(@NonNull String key, @NonNull List<SkuDetails> details, boolean success) {
		// A failed query returns at once without logging; only a successful one is logged and
		// reported.
		if (!success) return;
		if (details == null) {
			boGame.logWithTime(StringDecoder.decodeKeyed(new byte[]{}, (byte) -25, new byte[]{}));
			return;
		}
		StringBuffer sb = new StringBuffer();
		boGame.logWithTime(StringDecoder.decodeKeyed(new byte[]{}, (byte) -25, new byte[]{}) + details.size());
		boGame.logWithTime(StringDecoder.decodeSalted((byte) -25, new byte[]{}, new byte[]{}) + details.toString());
		sb.append(StringDecoder.decodeSalted((byte) -25, new byte[]{}, new byte[]{}) + key + StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) -25));
		// Builds one formatted line per SKU with its id and price, separated by newlines but with
		// none after the last, so three SKUs give two newlines. Each SKU is also reported on its
		// own as the loop reaches it.
		for (int i = 0; i < details.size(); i++) {
			SkuDetails d = details.get(i);
			sb.append(String.format(Locale.getDefault(), StringDecoder.decodeSalted((byte) -25, new byte[]{}, new byte[]{}), d.getSku(), d.getPrice()));
			if (i != details.size() - 1) {
				sb.append("\n");
			}
			boGame.reportSkuDetails(d);
		}
		boGame.logWithTime(StringDecoder.decodeSalted((byte) -25, new byte[]{}, new byte[]{}) + sb.toString());
	}

	@Override
	public void onPurchaseCanceled(Purchase purchase) {
		// Logs the raw JSON and passes the canceled purchase on to notifyPurchase.
		boGame.logWithTime(StringDecoder.decodeSalted((byte) -25, new byte[]{}, new byte[]{}) + purchase.getOriginalJson());
		boGame.notifyPurchase(purchase);
	}

	@Override
	public void onAvailabilityChanged(boolean isSubsSupported) {
		boGame.logWithTime(StringDecoder.decodeKeyed(new byte[]{}, (byte) -25, new byte[]{}));
		// initialized is set before the queued EvaluateTask and handleStartedPurchase run, so both
		// see the client as ready.
		boGame.initialized = true;
		uiRunner.queueEvent(new EvaluateTask(this));
		boGame.handleStartedPurchase(uiRunner);
	}

	@Override
	public void onDisconnected() {
		boGame.logWithTime(StringDecoder.decodeSalted((byte) -25, new byte[]{}, new byte[]{}));
	}


	@Override
	public boolean handlePurchase(@NonNull Purchase purchase, boolean isSubs) {
		StringBuffer sb = new StringBuffer();
		// A purchase with no products reports error -1 and still returns true below.
		if (purchase.getProducts().size() == 0) {
			boGame.reportErrorTask(-1, StringDecoder.decodeKeyed(new byte[]{}, (byte) -25, new byte[]{}));
		} else {
			// Only the first product drives the type lookup, the id and the reports; further
			// products in the same purchase are not looked at here.
			final String origSubscription = boGame.billingService.getProductType(purchase.getProducts().get(0));
			final String data = purchase.getOriginalJson();
			final String signature = purchase.getSignature();
			final String productId = purchase.getProducts().get(0);

			if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED || purchase.getPurchaseState() == Purchase.PurchaseState.PENDING) { // both pending or purchased go here
				sb.append(StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) -25));

				// log analytics
				UsageTracker.getInstance().recordEvent(productId);

				AppLogger.info(boGame.getTag(), StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) -25) + origSubscription + StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) -25) + productId + StringDecoder.decodeSalted((byte) -25, new byte[]{}, new byte[]{}) + purchase.getPurchaseToken() + StringDecoder.decodeSalted((byte) -25, new byte[]{}, new byte[]{}) + purchase.getDeveloperPayload());
				AppLogger.info(boGame.getTag(), StringDecoder.decodeKeyed(new byte[]{}, (byte) -25, new byte[]{}) + purchase.getOriginalJson());
				Analytics.creationPerformanceMi(StringDecoder.decodeSalted((byte) -25, new byte[]{}, new byte[]{}), productId);
				Analytics.creationPerformanceMi(StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) -25), purchase.getOrderId());
				// The price lookup starts for every purchased or pending purchase before the type
				// branch below, and PriceReportListener gets the JSON and signature captured
				// above.
				boGame.billingService.fetchPurchasePrice(uiRunner, origSubscription, productId, new PriceReportListener(this, purchase, productId, data, signature));

				// When the product type equals this decoded constant, pending purchases included,
				// the JSON is saved under the product id before PurchaseStateTask is queued. A
				// failure in the load, the save or the queueing is reported as error -1 with the
				// exception message.
				if (StringDecoder.decodeSalted((byte) -25, new byte[]{}, new byte[]{}).equals(origSubscription)) {
					try {
						final Map<String, String> map = BillingManager.load();
						map.put(productId, data);
						BillingManager.save(map);
						uiRunner.queueEvent(new PurchaseStateTask(this, purchase, productId, sb));
					} catch (Exception ex) {
						boGame.reportErrorTask(-1, ex.getMessage());
						AppLogger.info(boGame.getTag(), ex.getMessage());
					}
				} else if (StringDecoder.decodeKeyed(new byte[]{}, (byte) -25, new byte[]{}).equals(origSubscription) && purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
					// This branch runs only in the purchased state, so a pending purchase of this
					// type gets the price lookup but no token request.
					AppLogger.info(boGame.getTag(), StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) -25));
					Analytics.creationPerformanceMi(StringDecoder.decodeSalted((byte) -25, new byte[]{}, new byte[]{}), productId);
					Analytics.creationPerformanceMi(StringDecoder.decodeSalted((byte) -25, new byte[]{}, new byte[]{}), purchase.getOrderId());
					try {
						if (boGame.billingService != null) {
							// The token is requested for boGame.pendingProductId, while the
							// callback receives this purchase's own product id and JSON.
							boGame.billingService.requestToken(boGame.pendingProductId, new PurchaseTokenCallback(this, productId, purchase, data));
						} else {
							boGame.reportErrorTask(-1, StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) -25));
						}
					} catch (Exception ex) {
						boGame.reportErrorTask(-1, ex.getMessage());
						AppLogger.info(boGame.getTag(), ex.getMessage());
					}
				}
			} else {
				// Any other state value is reported with the raw state number as the error code.
				sb.append(StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) -25));
				boGame.reportErrorTask(purchase.getPurchaseState(), StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) -25));
			}
			sb.append(String.format(Locale.getDefault(), StringDecoder.decodeKeyed(new byte[]{}, (byte) -25, new byte[]{}), purchase.getProducts().get(0)));
			boGame.logWithTime(StringDecoder.decodeKeyed(new byte[]{}, (byte) -25, new byte[]{}) + sb.toString());
		}
		// Returns true on every path, including the empty-product and unhandled-state cases.
		return true;
	}

	@Override
	public boolean isNewPurchase(@NonNull String key, @NonNull Purchase purchase, boolean isNew) {
		if (purchase == null) {
			boGame.logWithTime(StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) -25));
			return true;
		}
		StringBuffer sb = new StringBuffer().append(StringDecoder.decodeKeyed(new byte[]{}, (byte) -25, new byte[]{}) + key + StringDecoder.decodeKeyed(new byte[]{}, (byte) -25, new byte[]{}) + purchase.getProducts().toString() + StringDecoder.decodeKeyed(new byte[]{}, (byte) -25, new byte[]{}) + purchaseStateName(purchase.getPurchaseState()) + StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) -25));
		boGame.logWithTime(StringDecoder.decodeSalted((byte) -25, new byte[]{}, new byte[]{}) + sb.toString());

		// Returns false only when the first product is listed in boGame.subSkus. A purchase with
		// no products, or whose first product is not listed, returns true; for example, products
		// [a] with a absent from subSkus yields true.
		if (purchase.getProducts().size() > 0 && boGame.subSkus.contains(purchase.getProducts().get(0))) {
			return false;
		}
		return true;
	}

	@Override
	public void onPurchaseHistoryLoaded(@NonNull List<PurchaseHistoryRecord> purchaseList) {
		if (purchaseList == null) {
			boGame.logWithTime(StringDecoder.decodeSalted((byte) -25, new byte[]{}, new byte[]{}));
			return;
		}
		// Only the number of history records is logged; the records themselves are not processed.
		boGame.logWithTime(StringDecoder.decodeKeyed(new byte[]{}, (byte) -25, new byte[]{}) + purchaseList.size());
	}
}
