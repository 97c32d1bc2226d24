/*
 * Starts the purchase screen once SKU details arrive: the first SkuDetails in the response is
 * wrapped in BillingFlowParams and launched on the stored Activity through the shared
 * BillingManager.billingClient.
 */
package jalvaDex.stackEfficient.billing;

import android.app.Activity;

import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.List;

class SkuDetailsListener implements SkuDetailsResponseListener {

    final BillingManager manager;
    final Activity activity;
    SkuDetailsListener(BillingManager billingManager, Activity activity) {
        this.manager = billingManager;
        this.activity = activity;
    }

    @Override // com.android.billingclient.api.SkuDetailsResponseListener
    public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> list) {
        // A null or empty list ends quietly with no callback; the response code is not consulted,
        // and entries after the first are ignored.
        if (list == null || list.isEmpty()) {
            return;
        }
        BillingFlowParams params = BillingFlowParams.newBuilder().setSkuDetails(list.get(0)).build();
        BillingManager.billingClient.launchBillingFlow(this.activity, params);
    }
}
