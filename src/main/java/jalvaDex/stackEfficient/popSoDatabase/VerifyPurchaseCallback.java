package jalvaDex.stackEfficient.popSoDatabase;

import crypto.StringDecoder;

import com.android.billingclient.api.Purchase;

import valraRex.loopInstantiatedDispatch.rangeInte.HostActivity;

import jalvaDex.stackEfficient.filetype.AppLogger;
import jalvaDex.stackEfficient.http.ResponseListener;
import jalvaDex.stackEfficient.billing.BillingManager;
import jalvaDex.stackEfficient.billing.TokenCallback;

import org.json.JSONException;
import org.json.JSONObject;

class VerifyPurchaseCallback implements TokenCallback {
	
	final String sku;
	
	final String originalJson;
	
	final Purchase purchase;
	
	final HostActivity activity;
	
	VerifyPurchaseCallback(HostActivity activity, String sku, Purchase purchase, String originalJson){
		this.activity = activity;
		this.sku = sku;
		this.purchase = purchase;
		this.originalJson = originalJson;
	}
	
	@Override
	public void onFailure(String message) {
		AppLogger.debug(BillingController.getTag(), StringDecoder.decodeSalted((byte)-105, new byte[]{}, new byte[]{}) + message);
		BillingController.reportPurchaseError(-1, message);
	}
	
	@Override
	public void onSuccess(String b64sku) {
		BillingController.pendingSku = b64sku;
		AppLogger.info(BillingController.getTag(), StringDecoder.decodeSalted((byte)-105, new byte[]{}, new byte[]{}) + BillingController.pendingSku);
		try {
			BillingManager.verifyPurchase(activity, sku, purchase.getPurchaseToken(), BillingController.pendingSku, new ResponseListener() {
				
				@Override
				public void onError(int responseCode, String message) {
					AppLogger.info(BillingController.getTag(), StringDecoder.decodeSalted((byte)-24, new byte[]{}, new byte[]{}) + responseCode + StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte)-24) + message);
					BillingController.reportPurchaseError(responseCode, StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte)-24) + message);
				}
				
				@Override
				public void onSuccess(String message) {
					try {
						AppLogger.info(BillingController.getTag(), StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte)-24) + message);
						JSONObject jsonResponse = new JSONObject(message);
						JSONObject jsonOrgin = new JSONObject(originalJson);
						jsonOrgin = BillingManager.mergeJson(jsonOrgin, jsonResponse);
						
						BillingController.ownedProducts.addAll(purchase.getProducts());
						
						if(BillingController.isPurchaseActive(jsonOrgin)) {
							BillingController.storeVerifiedPurchase(purchase, jsonOrgin.toString());
						}
						
						BillingController.noCachedPurchase = true;
						BillingController.checkPendingState();
					}catch (JSONException e) {
						BillingController.reportPurchaseError(-1, e.getMessage());
						AppLogger.info(BillingController.getTag(), e.getMessage());
					}
				}
			});
		}catch(Exception e) {
			BillingController.reportPurchaseError(-1, e.getMessage());
			AppLogger.info(BillingController.getTag(), e.getMessage());
		}
	}

}
