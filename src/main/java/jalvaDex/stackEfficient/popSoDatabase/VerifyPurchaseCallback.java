/*
 * Verifies one purchase in two steps. onSuccess stores the value it receives as boGame.pendingSku,
 * then calls BillingManager.verifyPurchase with the SKU and purchase token. On that call's
 * success, the response JSON is merged into the purchase's original JSON, the products are added
 * to ownedProducts, an active purchase is processed and the pending state is rechecked. Failures
 * from either step and JSON parse errors go to reportErrorTask, with code -1 where no response
 * code exists.
 */
package jalvaDex.stackEfficient.popSoDatabase;

import crypto.StringDecoder;

import com.android.billingclient.api.Purchase;

import valraRex.loopInstantiatedDispatch.rangeInte.pixeMod;

import jalvaDex.stackEfficient.filetype.AppLogger;
import jalvaDex.stackEfficient.http.ResultListener;
import jalvaDex.stackEfficient.billing.BillingManager;
import jalvaDex.stackEfficient.billing.TokenCallback;

import org.json.JSONException;
import org.json.JSONObject;

class VerifyPurchaseCallback implements TokenCallback {
	
	final String sku;
	
	final String originalJson;
	
	final Purchase purchase;
	
	final pixeMod activity;
	
	VerifyPurchaseCallback(pixeMod activity, String sku, Purchase purchase, String originalJson){
		this.activity = activity;
		this.sku = sku;
		this.purchase = purchase;
		this.originalJson = originalJson;
	}
	
	@Override
	public void onFailure(String message) {
		AppLogger.debug(boGame.getTag(), StringDecoder.decodeSalted((byte)-105, new byte[]{}, new byte[]{}) + message);
		boGame.reportErrorTask(-1, message);
	}
	
	@Override
	public void onSuccess(String b64sku) {
		// pendingSku is set first because the verify call below reads it back from boGame.
		boGame.pendingSku = b64sku;
		AppLogger.info(boGame.getTag(), StringDecoder.decodeSalted((byte)-105, new byte[]{}, new byte[]{}) + boGame.pendingSku);
		try {
			BillingManager.verifyPurchase(activity, sku, purchase.getPurchaseToken(), boGame.pendingSku, new ResultListener() {
				
				@Override
				public void onFailure(int responseCode, String message) {
					AppLogger.info(boGame.getTag(), StringDecoder.decodeSalted((byte)-24, new byte[]{}, new byte[]{}) + responseCode + StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte)-24) + message);
					boGame.reportErrorTask(responseCode, StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte)-24) + message);
				}
				
				@Override
				public void onSuccess(String message) {
					try {
						AppLogger.info(boGame.getTag(), StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte)-24) + message);
						JSONObject jsonResponse = new JSONObject(message);
						JSONObject jsonOrgin = new JSONObject(originalJson);
						// The merged object replaces jsonOrgin, so isPurchaseActive and
						// processPurchase see both the original and the response fields.
						jsonOrgin = BillingManager.mergeJson(jsonOrgin, jsonResponse);
						
						// Products are added as owned before the active check, so they stay owned
						// even when processPurchase is skipped.
						boGame.ownedProducts.addAll(purchase.getProducts());
						
						if(boGame.isPurchaseActive(jsonOrgin)) {
							boGame.processPurchase(purchase, jsonOrgin.toString());
						}
						
						// This runs whether or not the purchase was active.
						boGame.noCachedPurchase = true;
						boGame.checkPendingState();
					}catch (JSONException e) {
						boGame.reportErrorTask(-1, e.getMessage());
						AppLogger.info(boGame.getTag(), e.getMessage());
					}
				}
			});
		}catch(Exception e) {
			boGame.reportErrorTask(-1, e.getMessage());
			AppLogger.info(boGame.getTag(), e.getMessage());
		}
	}

}
