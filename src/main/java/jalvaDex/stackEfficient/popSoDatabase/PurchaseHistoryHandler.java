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
            if(result!=null&&result.getResponseCode()==BillingClient.BillingResponseCode.OK&&records!=null){ BillingGame.logWithTime(StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) 150) + records.size()); for(PurchaseHistoryRecord r:records){ BillingGame.logWithTime(StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) 150) + r.toString()); if(r.getProducts().size()>0&&BillingGame.subSkus.contains(r.getProducts().get(0))){ BillingGame.logWithTime(StringDecoder.decodeSalted((byte) 150, new byte[]{}, new byte[]{}) + r.getProducts().get(0)); BillingGame.ownedProducts.add(r.getProducts().get(0)); BillingGame.processHistoryRecord(r); } } }
            BillingGame.restoreDone=true; BillingGame.checkPendingState();
        }
    }
