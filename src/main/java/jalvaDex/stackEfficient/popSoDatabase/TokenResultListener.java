package jalvaDex.stackEfficient.popSoDatabase;

import crypto.StringDecoder;

import sdk.analytics.events.EventRecorder;
import jalvaDex.stackEfficient.filetype.AppLogger;
import sdk.store.common.http.ResultListener;
import sdk.store.billing.BillingManager;

import org.json.JSONException;
import org.json.JSONObject;

class TokenResultListener implements ResultListener {

    final PurchaseTokenCallback owner;

    TokenResultListener(PurchaseTokenCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onFailure(int responseCode, String errorMessage) {
        EventRecorder.record(StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) -114), this.owner.sku);
        EventRecorder.record(StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) -114), this.owner.purchase.getOrderId());
        AppLogger.info(BillingController.getTag(), StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) -114) + responseCode + StringDecoder.decodeKeyed(new byte[]{}, (byte) -114, new byte[]{}) + errorMessage);
        BillingController.onVerifyFailed(responseCode, StringDecoder.decodeKeyed(new byte[]{}, (byte) -114, new byte[]{}));
    }

    @Override
    public void onSuccess(String responseBody) {
        try {
            EventRecorder.record(StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) -114), this.owner.sku);
            EventRecorder.record(StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) -114), this.owner.purchase.getOrderId());
            AppLogger.info(BillingController.getTag(), StringDecoder.decodeSalted((byte) -114, new byte[]{}, new byte[]{}) + responseBody);
            JSONObject response = new JSONObject(responseBody);
            JSONObject augmented = BillingManager.mergeJson(
                    new JSONObject(this.owner.cachedJson), response
            );
            BillingController.onPurchaseVerified(this.owner.purchase, augmented.toString());
        } catch (JSONException e) {
            AppLogger.info(BillingController.getTag(), StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) -114) + e.getMessage());
            BillingController.onVerifyFailed(-1, e.getMessage());
        }
    }
}
