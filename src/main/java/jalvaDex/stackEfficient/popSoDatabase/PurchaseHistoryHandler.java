/*
 * Handles the purchase history reply and logs every record. On an OK result with records, each
 * record whose first product is in boGame.subSkus is added to boGame.ownedProducts and passed to
 * boGame.notifyRecord.
 */
package jalvaDex.stackEfficient.popSoDatabase;

import crypto.StringDecoder;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchaseHistoryRecord;
import com.android.billingclient.api.PurchaseHistoryResponseListener;

import java.util.List;

class PurchaseHistoryHandler implements PurchaseHistoryResponseListener {
        @Override public void onPurchaseHistoryResponse(@NonNull BillingResult result, @Nullable List<PurchaseHistoryRecord> records) {
            if(result!=null&&result.getResponseCode()==BillingClient.BillingResponseCode.OK&&records!=null){ boGame.logWithTime(StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) 150) + records.size()); for(PurchaseHistoryRecord r:records){ boGame.logWithTime(StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) 150) + r.toString()); if(r.getProducts().size()>0&&boGame.subSkus.contains(r.getProducts().get(0))){ boGame.logWithTime(StringDecoder.decodeSalted((byte) 150, new byte[]{}, new byte[]{}) + r.getProducts().get(0)); boGame.ownedProducts.add(r.getProducts().get(0)); boGame.notifyRecord(r); } } }
            // This runs for every result, including failures and null records, so restoreDone is
            // set and checkPendingState is called even when nothing was restored.
            boGame.restoreDone=true; boGame.checkPendingState();
        }
    }
