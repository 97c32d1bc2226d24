/*
 * Handles a purchase whose token the caller supplies. It logs the first product and the token,
 * records the token with BillingManager, then passes the token, signature, first product, order id
 * and payload to boGame.equiModFlash.
 */
package jalvaDex.stackEfficient.popSoDatabase;

import crypto.StringDecoder;

import com.android.billingclient.api.Purchase;

import jalvaDex.stackEfficient.filetype.AppLogger;
import jalvaDex.stackEfficient.billing.BillingManager;

class ProcessPurchaseTask implements Runnable {
	final Purchase purchase;
	final String token;
	
	ProcessPurchaseTask(Purchase purchase, String token) {
		this.purchase = purchase;
		this.token = token;
	}
	
	@Override
	public void run() {
		// An empty product list skips all of this, including recording the token.
		if (purchase.getProducts().size() > 0) {
			AppLogger.info(boGame.getTag(), StringDecoder.decodeSalted((byte)-106, new byte[]{}, new byte[]{}) + purchase.getProducts().get(0));
			AppLogger.info(boGame.getTag(), StringDecoder.decodeKeyed(new byte[]{}, (byte)-106, new byte[]{}) + token);
			String signature = purchase.getSignature();
			String sku = purchase.getProducts().get(0);
			String oid = purchase.getOrderId();
			String dp = purchase.getDeveloperPayload();
			BillingManager.recordPurchase(token);
			boGame.equiModFlash(token, signature, sku, oid, dp);
		}
	}
}
