package jalvaDex.stackEfficient.popSoDatabase;

import crypto.StringDecoder;

import androidx.annotation.NonNull;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;

import jalvaDex.stackEfficient.billing.PrefsStore;
import jalvaDex.stackEfficient.filetype.StringUtils;
import jalvaDex.stackEfficient.filetype.AppLogger;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 处理已存在的购买数据
 */
class PurchaseRestoreTask implements Runnable {

    final Purchase purchase;
    final JSONObject productJsonObj;

    PurchaseRestoreTask(Purchase purchase, JSONObject productJSONObj) {
        this.purchase = purchase;
        this.productJsonObj = productJSONObj;
    }

    @Override
    public void run() {
        try {
            if (BillingCore.inAppSkus == null || !BillingCore.inAppSkus.contains(purchase.getProducts().get(0)) || BillingCore.subSkus==null || BillingCore.subSkus.contains(purchase.getProducts().get(0))) {
                AppLogger.error(BillingCore.getTag(), StringDecoder.decodeKeyed(new byte[]{}, (byte) -106, new byte[]{}));
                if (null != BillingCore.billingService) {
                    try {
                        AppLogger.error(BillingCore.getTag(), StringDecoder.decodeSalted((byte) -106, new byte[]{}, new byte[]{}) + purchase.getProducts().get(0));
                        if (BillingCore.ownedProducts.contains(purchase.getProducts().get(0))) {

                            AppLogger.error(BillingCore.getTag(), StringDecoder.decodeSalted((byte) -106, new byte[]{}, new byte[]{}) + purchase.getProducts().get(0));

                            boolean available = BillingCore.isPurchaseActive(productJsonObj);

                            String uid = productJsonObj.optString(StringDecoder.decodeKeyed(new byte[]{}, (byte) -106, new byte[]{}));
                            AppLogger.error(BillingCore.getTag(), StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) -106) + uid);
                            if (!StringUtils.isBlank(uid)) {
                                AppLogger.error(BillingCore.getTag(), StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) -106) + available);
                                if (!available && StringDecoder.decodeKeyed(new byte[]{}, (byte) -106, new byte[]{}).equals(uid)) {
                                    PrefsStore.saveUid("");
                                }
                                if (available) {
                                    AppLogger.error(BillingCore.getTag(), StringDecoder.decodeKeyed(new byte[]{}, (byte) -106, new byte[]{}) + purchase.getProducts().get(0));
                                    BillingCore.reportPurchaseData(purchase.getProducts().get(0), purchase.getOrderId(), purchase.getDeveloperPayload());
                                    BillingCore.notifyBillingReady();
                                }
                            } else {
                                AppLogger.error(BillingCore.getTag(), StringDecoder.decodeSalted((byte) -106, new byte[]{}, new byte[]{}) + purchase.getProducts().get(0));
                                AppLogger.error(BillingCore.getTag(), StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) -106) + purchase.getOrderId());
                                AppLogger.error(BillingCore.getTag(), StringDecoder.decodeKeyed(new byte[]{}, (byte) -106, new byte[]{}) + purchase.getDeveloperPayload());
                                BillingCore.reportPurchaseData(purchase.getProducts().get(0), purchase.getOrderId(), purchase.getDeveloperPayload());
                                BillingCore.notifyBillingReady();
                                AppLogger.error(BillingCore.getTag(), StringDecoder.decodeSalted((byte) -106, new byte[]{}, new byte[]{}) + purchase.getProducts().get(0));
                            }
                            BillingCore.ownedProducts.remove(purchase.getProducts().get(0));
                            AppLogger.error(BillingCore.getTag(), StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) -106));
                        } else {
                            AppLogger.error(BillingCore.getTag(), StringDecoder.decodeSalted((byte) -106, new byte[]{}, new byte[]{}) + (String) purchase.getProducts().get(0));
                            BillingCore.billingService.processPurchase(BillingCore.activity, purchase);
                        }

                    } catch (Exception ex) {
                        AppLogger.info(BillingCore.getTag(), ex.getMessage());
                        BillingCore.reportError(-1, ex.getMessage());
                    }
                }
            } else {
                Map<String, String> pendingPurchases = PrefsStore.loadPendingPurchases();
                for (String key : pendingPurchases.keySet()) {
                    AppLogger.info(BillingCore.getTag(), StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) -106) + key + StringDecoder.decodeSalted((byte) -106, new byte[]{}, new byte[]{}) + (String) pendingPurchases.get(key));
                }

                // Only a product that is present in the stored map is checked again
                if (pendingPurchases.containsKey(purchase.getProducts().get(0))) {
                    AppLogger.info(BillingCore.getTag(), StringDecoder.decodeSalted((byte) -106, new byte[]{}, new byte[]{}) + (String) purchase.getProducts().get(0));

                    // Query the current purchases
                    if (!BillingCore.billingService.queryPurchases(BillingCore.activity, new PurchasesResponseListener() {
                        @Override
                        public void onQueryPurchasesResponse(@NonNull BillingResult billingResult, @NonNull List<Purchase> list) {
                            BillingCore.activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // If the product is among the returned purchases, hand it to the billing service.
                                    // Otherwise report it and drop it from the stored map.
                                    if (null == list) {
                                        AppLogger.info(BillingCore.getTag(), StringDecoder.decodeSalted((byte) 21, new byte[]{}, new byte[]{}));
                                        BillingCore.reportError(-1, StringDecoder.decodeKeyed(new byte[]{}, (byte) 21, new byte[]{}));
                                        return;
                                    }

                                    boolean isPurchased = false;
                                    for (Purchase p : list) {
                                        if (((String) p.getProducts().get(0)).equals(purchase.getProducts().get(0))) {
                                            isPurchased = true;
                                            break;
                                        }
                                    }

                                    AppLogger.error(BillingCore.getTag(), StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) 21) + isPurchased);

                                    if (isPurchased) {
                                        AppLogger.info(BillingCore.getTag(), StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) 21));
                                        if (null != BillingCore.billingService) {
                                            BillingCore.billingService.confirmPurchase(BillingCore.activity, purchase);
                                        }
                                    } else {
                                        AppLogger.error(BillingCore.getTag(), StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) 21));

                                        // Report the purchase
                                        BillingCore.reportPurchaseData(purchase.getProducts().get(0), purchase.getOrderId(), purchase.getDeveloperPayload());

                                        // remove the item from the pending list
                                        pendingPurchases.remove(purchase.getProducts().get(0));

                                        PrefsStore.savePendingPurchases(pendingPurchases);
                                    }
                                }
                            });
                        }
                    })) {
                        AppLogger.error(BillingCore.getTag(), StringDecoder.decodeKeyed(new byte[]{}, (byte) -106, new byte[]{}));

                        BillingCore.reportError(-1, StringDecoder.decodeKeyed(new byte[]{}, (byte) -106, new byte[]{}));
                    }
                }
            }
        } catch (Exception ex) {
            BillingCore.reportError(-1, ex.getMessage());
            AppLogger.info(BillingCore.getTag(), ex.getMessage());
        }
    }
}
