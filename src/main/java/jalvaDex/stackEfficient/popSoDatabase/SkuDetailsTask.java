/*
 * Unpacks a SkuDetails into its product id, price, title and description, and hands them in that
 * order to boGame.relaIllinois.
 */
package jalvaDex.stackEfficient.popSoDatabase;

import com.android.billingclient.api.SkuDetails;

class SkuDetailsTask implements Runnable
{
    final SkuDetails details;

    SkuDetailsTask(SkuDetails details)
    {
        this.details = details;
    }

    @Override
    public void run() {
        boGame.relaIllinois(details.getSku(),
                details.getPrice(),
                details.getTitle(),
                details.getDescription());
    }
}
