package jalvaDex.stackEfficient.popSoDatabase;

import crypto.StringDecoder;

import androidx.annotation.NonNull;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;

import jalvaDex.stackEfficient.filetype.AppLogger;
import jalvaDex.stackEfficient.billing.BillingCallbacks;
import jalvaDex.stackEfficient.billing.BillingError;

import java.util.List;
import java.util.Locale;

class PurchaseFlowListener extends BillingCallbacks {
    @Override
    public void onPurchaseEvent(@NonNull BillingError err, boolean onOrBefore) {
        BillingGame.logWithTime(StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) 150) + err.name());
        BillingGame.restoring = false;
        BillingGame.initLatch.countDown();
    }

    @Override
    public void onPurchaseError(@NonNull BillingError err, BillingResult code, boolean canRetry, String origin) {
        BillingGame.restoring = false;
        AppLogger.debug(BillingGame.getTag(), StringDecoder.decodeKeyed(new byte[]{}, (byte) 150, new byte[]{}) + origin);
        BillingGame.lastBillingResult = code;
        BillingGame.initLatch.countDown();
    }

    @Override
    public void onSkuDetailsReceived(@NonNull String skuType, @NonNull List<SkuDetails> skuDetails, boolean onOrBefore) {
        if (skuDetails == null) {
            BillingGame.logWithTime(StringDecoder.decodeKeyed(new byte[]{}, (byte) 150, new byte[]{}));
            BillingGame.initLatch.countDown();
            return;
        }
        StringBuffer sb = new StringBuffer();
        BillingGame.logWithTime(StringDecoder.decodeSalted((byte) 150, new byte[]{}, new byte[]{}) + skuDetails.size());
        BillingGame.logWithTime(StringDecoder.decodeSalted((byte) 150, new byte[]{}, new byte[]{}) + skuDetails.toString());
        sb.append(StringDecoder.decodeKeyed(new byte[]{}, (byte) 150, new byte[]{}) + skuType
                + StringDecoder.decodeSalted((byte) 150, new byte[]{}, new byte[]{}));
        for (int i = 0; i < skuDetails.size(); i++) {
            SkuDetails sd = skuDetails.get(i);
            sb.append(String.format(Locale.getDefault(), StringDecoder.decodeSalted((byte) 150, new byte[]{}, new byte[]{}), sd.getSku(), sd.getPrice()));
            if (i != skuDetails.size() - 1) sb.append("\n");
            BillingGame.recordSkuDetails(sd);
        }
        BillingGame.logWithTime(StringDecoder.decodeSalted((byte) 150, new byte[]{}, new byte[]{}) + sb.toString());
        BillingGame.restoring = true;
        BillingGame.initLatch.countDown();
    }
}
