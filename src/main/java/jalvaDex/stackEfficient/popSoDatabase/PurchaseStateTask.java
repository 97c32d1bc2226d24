/*
 * Reacts to the state of one purchase. A state of 1 notifies boGame and posts a
 * PurchaseCleanupTask to the listener's UI runner. A pending state records analytics for the order
 * id and the product id, appends to the shared log buffer, and reports an error whose code is the
 * state value itself. Any other state does nothing.
 */
package jalvaDex.stackEfficient.popSoDatabase;

import crypto.StringDecoder;

import com.android.billingclient.api.Purchase;

import jalvaDex.colEntiSi.intFoArchitecture.Analytics;

class PurchaseStateTask implements Runnable
{
    final BillingPurchaseListener owner;
    final Purchase purchase;
    final String sku;
    final StringBuffer log;

    PurchaseStateTask(BillingPurchaseListener listener, Purchase purchase, String s, StringBuffer stringBuffer)
    {
        owner = listener;
        this.purchase = purchase;
        sku = s;
        log = stringBuffer;
    }


    @Override
    public void run()
    {
        if (purchase.getPurchaseState() == 1)
        {
            boGame.notifyPurchase(purchase);

            owner.uiRunner.runOnUiThread(new PurchaseCleanupTask(this));
        }

        else if (purchase.getPurchaseState() == Purchase.PurchaseState.PENDING)
        {
            Analytics.creationPerformanceMi(StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte)0xe5), purchase.getOrderId());
            Analytics.creationPerformanceMi(StringDecoder.decodeSeeded(
                    new byte[]{},
                    new byte[]{}, (byte)0xe5), sku);
            log.append(StringDecoder.decodeSalted((byte)0xe5, new byte[]{}, new byte[]{}));
            boGame.reportErrorTask(purchase.getPurchaseState(), StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte)0xe5));
        }
    }
}
