/*
 * Forwards one purchase to boGame.equiModFlash, passing its original JSON, signature, first
 * product, order id and developer payload, after logging the product and JSON.
 */
package jalvaDex.stackEfficient.popSoDatabase;

import crypto.StringDecoder;

import com.android.billingclient.api.Purchase;

import jalvaDex.stackEfficient.filetype.AppLogger;

class ProcessOriginalPurchaseTask implements Runnable {
	final Purchase purchase;
	
	ProcessOriginalPurchaseTask(Purchase purchase) {
		this.purchase = purchase;
	}
	
	@Override
	public void run() {
		// A purchase with no products is ignored, and only the first product is used.
		if (purchase.getProducts().size() > 0) {
			AppLogger.warn(boGame.getTag(), StringDecoder.decodeSalted((byte)-106, new byte[]{}, new byte[]{}) + purchase.getProducts().get(0));
			String token = purchase.getOriginalJson();
			AppLogger.warn(boGame.getTag(), StringDecoder.decodeKeyed(new byte[]{}, (byte)-106, new byte[]{}) + token);
			boGame.equiModFlash(token, purchase.getSignature(), purchase.getProducts().get(0), purchase.getOrderId(), purchase.getDeveloperPayload());
		}
	}
}
