/*
 * Loads the stored map from purchase token to state. When the wrapped task's purchase token maps
 * to one particular state, it sends two analytics events, one with the first product and one with
 * the order id, then removes that entry and saves the map.
 */
package jalvaDex.stackEfficient.popSoDatabase;

import crypto.StringDecoder;

import jalvaDex.colEntiSi.intFoArchitecture.Analytics;
import jalvaDex.stackEfficient.billing.BillingManager;

import java.util.Map;

class PurchaseCleanupTask implements Runnable {
	
	final PurchaseStateTask task;
	
	PurchaseCleanupTask(PurchaseStateTask task){
		this.task = task;
	}
	
	@Override
	public void run() {
		Map<String, String> map = BillingManager.loadTokenStates();
		// Report and drop the stored entry for this purchase token when it has the expected state
		if(StringDecoder.decodeSalted((byte)70, new byte[]{}, new byte[]{}).equals(map.get(task.purchase.getPurchaseToken()))) {
			Analytics.creationPerformanceMi(StringDecoder.decodeSalted((byte)70, new byte[]{}, new byte[]{}), task.purchase.getProducts().get(0));
			Analytics.creationPerformanceMi(StringDecoder.decodeKeyed(new byte[]{}, (byte)70, new byte[]{}), task.purchase.getOrderId());
			// Removing the entry before saving means a later run gets null for this token, so the
			// events are not sent again.
			map.remove(task.purchase.getPurchaseToken());
			BillingManager.saveTokenStates(map);
		}
	}
}
