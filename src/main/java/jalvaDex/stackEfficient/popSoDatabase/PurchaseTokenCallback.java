/*
 * Handles the result of a token request for one purchase. On failure it logs the message and
 * reports -1 with it. On success it stores the token in boGame.pendingSku and passes the
 * listener's UI runner, sku, the purchase token and the stored token to
 * BillingManager.verifyPurchase, with a TokenResultListener that wraps this callback to receive
 * the outcome. An IOException thrown by that call is logged and reported with -1.
 */
package jalvaDex.stackEfficient.popSoDatabase;

import crypto.StringDecoder;

import com.android.billingclient.api.Purchase;

import jalvaDex.stackEfficient.filetype.AppLogger;
import jalvaDex.stackEfficient.billing.BillingManager;
import jalvaDex.stackEfficient.billing.TokenCallback;

import java.io.IOException;

class PurchaseTokenCallback implements TokenCallback
{
    final BillingPurchaseListener owner;
    final String sku;
    final Purchase purchase;
    final String productId;

    PurchaseTokenCallback(BillingPurchaseListener listener, String s, Purchase purchase, String s1)
    {
        owner = listener;
        sku = s;
        this.purchase = purchase;
        productId = s1;
    }


    @Override
    public void onFailure(String message)
    {
        AppLogger.debug(boGame.getTag(), StringDecoder.decodeKeyed(new byte[]{},
                (byte)0xe4,
                new byte[]{}) + message);
        boGame.reportErrorTask(-1, message);
    }


    @Override
    public void onSuccess(String junk)
    {
        // pendingSku is static state on boGame, so each success overwrites the token stored by any
        // earlier one.
        boGame.pendingSku = junk;
        AppLogger.info(boGame.getTag(), StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte)0xe4) + boGame.pendingSku);

        try {
            BillingManager.verifyPurchase(owner.uiRunner, sku, purchase.getPurchaseToken(), boGame.pendingSku, new TokenResultListener(this));
        } catch (IOException e) {
            AppLogger.info(boGame.getTag(), e.getMessage());
            boGame.reportErrorTask(-1, e.getMessage());
        }
    }
}
