/*
 * Receives the billing library's purchase query response and moves handling to the UI thread by
 * posting a PurchaseVerifyTask with the purchase list; the BillingResult is not read here.
 */
package jalvaDex.stackEfficient.popSoDatabase;

import androidx.annotation.NonNull;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;

import valraRex.loopInstantiatedDispatch.rangeInte.pixeMod;

import java.util.List;

class QueryPurchasesListener implements PurchasesResponseListener {
	
	final pixeMod activity;
	
	QueryPurchasesListener(pixeMod activity){
		this.activity = activity;
	}
	
	@Override
	public void onQueryPurchasesResponse(@NonNull BillingResult result, @NonNull List<Purchase> purchases) {
		activity.runOnUiThread(new PurchaseVerifyTask(this, purchases));
	}
	
}
