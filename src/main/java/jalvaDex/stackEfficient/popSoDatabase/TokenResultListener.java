/*
 * Handles the result of a request made for a PurchaseTokenCallback and reads that callback's sku,
 * purchase and productId. Both results first record the sku and the order id to Analytics. On
 * failure it logs and reports through boGame.reportErrorTask with the response code. On success it
 * merges the response into the JSON held in productId and passes the result to
 * boGame.processPurchase.
 */
package jalvaDex.stackEfficient.popSoDatabase;

import crypto.StringDecoder;

import jalvaDex.colEntiSi.intFoArchitecture.Analytics;
import jalvaDex.stackEfficient.filetype.AppLogger;
import jalvaDex.stackEfficient.http.ResultListener;
import jalvaDex.stackEfficient.billing.BillingManager;

import org.json.JSONException;
import org.json.JSONObject;

class TokenResultListener implements ResultListener {

    final PurchaseTokenCallback owner;

    TokenResultListener(PurchaseTokenCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onFailure(int responseCode, String errorMessage) {
        // Two analytics events, one for each value, are sent before the log entry.
        Analytics.creationPerformanceMi(StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) -114), this.owner.sku);
        Analytics.creationPerformanceMi(StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) -114), this.owner.purchase.getOrderId());
        AppLogger.info(boGame.getTag(), StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) -114) + responseCode + StringDecoder.decodeKeyed(new byte[]{}, (byte) -114, new byte[]{}) + errorMessage);
        boGame.reportErrorTask(responseCode, StringDecoder.decodeKeyed(new byte[]{}, (byte) -114, new byte[]{}));
    }

    @Override
    public void onSuccess(String responseBody) {
        try {
            Analytics.creationPerformanceMi(StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) -114), this.owner.sku);
            Analytics.creationPerformanceMi(StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) -114), this.owner.purchase.getOrderId());
            AppLogger.info(boGame.getTag(), StringDecoder.decodeSalted((byte) -114, new byte[]{}, new byte[]{}) + responseBody);
            JSONObject response = new JSONObject(responseBody);
            // owner.productId must be a JSON object string, and mergeJson combines it with the
            // parsed response body.
            JSONObject augmented = BillingManager.mergeJson(
                    new JSONObject(this.owner.productId), response
            );
            boGame.processPurchase(this.owner.purchase, augmented.toString());
        } catch (JSONException e) {
            // If the body or productId is not valid JSON, error -1 is reported with the parser's
            // message and processPurchase is not called.
            AppLogger.info(boGame.getTag(), StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) -114) + e.getMessage());
            boGame.reportErrorTask(-1, e.getMessage());
        }
    }
}
