// Stand-in for Google Play Billing (com.android.billingclient.api), which no public registry serves:
// only the members this app calls.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The billing client of this stand-in. There is no store behind it, so it answers unpaid: the connection
 * succeeds, a details query describes each product asked for by its id and type alone (no price), the account
 * owns nothing and has no history, and a launched purchase flow ends as not purchased (USER_CANCELED).
 * Every callback is delivered later on the main Looper, never inside the call.
 * Only test code sets {@link #paid}: then a flow ends with a purchase, which the account owns from then on.
 */
public class BillingClient {

    public static final class BillingResponseCode {
        public static final int SERVICE_DISCONNECTED = -1;
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
        public static final int DEVELOPER_ERROR = 5;
        public static final int ITEM_NOT_OWNED = 8;
    }

    public static final class SkuType {
        public static final String INAPP = "inapp";
        public static final String SUBS = "subs";
    }

    /** Set by test code only. */
    static boolean paid;
    /** The account's purchases by token, and each one's product type. */
    static final Map<String, Purchase> owned = new LinkedHashMap<>();
    /**
     * owned and ownedType are static, so every client in the process and every later test sees the
     * same purchases, where the library asks the Play Store instead.
     */
    static final Map<String, String> ownedType = new HashMap<>();
    static int orders;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final String packageName;
    private final PurchasesUpdatedListener purchasesListener;
    private boolean ready;

    private BillingClient(Context context, PurchasesUpdatedListener listener) {
        this.packageName = context.getPackageName();
        this.purchasesListener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    public static final class Builder {
        private final Context context;
        private PurchasesUpdatedListener listener;

        private Builder(Context context) {
            this.context = context;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        /**
         * build checks nothing here, while the library's builder throws when no listener was set
         * or pending purchases were not enabled.
         */
        public BillingClient build() {
            return new BillingClient(context, listener);
        }
    }

    private void later(Runnable r) {
        main.post(r);
    }

    private static BillingResult result(int code, String message) {
        return new BillingResult(code, message);
    }

    private static final BillingResult DISCONNECTED = result(BillingResponseCode.SERVICE_DISCONNECTED, "not connected");

    public void startConnection(BillingClientStateListener listener) {
        later(() -> {
            ready = true;
            listener.onBillingSetupFinished(result(BillingResponseCode.OK, ""));
        });
    }

    public void endConnection() {
        ready = false;
    }

    public boolean isReady() {
        return ready;
    }

    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener listener) {
        later(() -> {
            if (!ready) {
                listener.onSkuDetailsResponse(DISCONNECTED, null);
            } else if (!SkuType.INAPP.equals(params.type) && !SkuType.SUBS.equals(params.type)) {
                listener.onSkuDetailsResponse(result(BillingResponseCode.DEVELOPER_ERROR, "unknown product type"), null);
            } else {
                List<SkuDetails> details = new ArrayList<>();
                try {
                    for (String sku : params.skus) {
                        details.add(new SkuDetails(new JSONObject().put("productId", sku).put("type", params.type).toString()));
                    }
                } catch (JSONException e) {
                    throw new IllegalStateException(e);
                }
                listener.onSkuDetailsResponse(result(BillingResponseCode.OK, ""), details);
            }
        });
    }

    private static List<Purchase> ownedOf(String type) {
        List<Purchase> list = new ArrayList<>();
        for (Map.Entry<String, Purchase> e : owned.entrySet()) {
            if (type.equals(ownedType.get(e.getKey()))) {
                list.add(e.getValue());
            }
        }
        return list;
    }

    public void queryPurchasesAsync(String type, PurchasesResponseListener listener) {
        later(() -> listener.onQueryPurchasesResponse(ready ? result(BillingResponseCode.OK, "") : DISCONNECTED,
                ready ? ownedOf(type) : new ArrayList<>()));
    }

    public void queryPurchaseHistoryAsync(String type, PurchaseHistoryResponseListener listener) {
        later(() -> {
            if (!ready) {
                listener.onPurchaseHistoryResponse(DISCONNECTED, null);
                return;
            }
            List<PurchaseHistoryRecord> records = new ArrayList<>();
            try {
                for (Purchase p : ownedOf(type)) {
                    records.add(new PurchaseHistoryRecord(p.getOriginalJson(), p.getSignature()));
                }
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
            listener.onPurchaseHistoryResponse(result(BillingResponseCode.OK, ""), records);
        });
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener listener) {
        later(() -> {
            Purchase p = owned.get(params.purchaseToken);
            if (!ready) {
                listener.onAcknowledgePurchaseResponse(DISCONNECTED);
            } else if (p == null) {
                listener.onAcknowledgePurchaseResponse(result(BillingResponseCode.ITEM_NOT_OWNED, "not owned"));
            } else {
                try {
                    JSONObject json = new JSONObject(p.getOriginalJson()).put("acknowledged", true);
                    owned.put(params.purchaseToken, new Purchase(json.toString(), p.getSignature()));
                } catch (JSONException e) {
                    throw new IllegalStateException(e);
                }
                listener.onAcknowledgePurchaseResponse(result(BillingResponseCode.OK, ""));
            }
        });
    }

    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!ready) {
            return DISCONNECTED;
        }
        later(() -> {
            if (!paid) {
                purchasesListener.onPurchasesUpdated(result(BillingResponseCode.USER_CANCELED, "not purchased"), null);
                return;
            }
            Purchase p;
            try {
                int n = ++orders;
                // Each purchase here has an empty signature and a made-up order and token, where
                // purchases from Play carry the store's signature.
                p = new Purchase(new JSONObject().put("orderId", "order-" + n).put("packageName", packageName)
                        .put("productId", params.skuDetails.getSku()).put("purchaseTime", System.currentTimeMillis())
                        .put("purchaseState", Purchase.PurchaseState.PURCHASED).put("purchaseToken", "token-" + n)
                        .put("acknowledged", false).toString(), "");
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
            if (params.oldPurchaseToken != null) {
                owned.remove(params.oldPurchaseToken);
            }
            owned.put(p.getPurchaseToken(), p);
            ownedType.put(p.getPurchaseToken(), params.skuDetails.getType());
            List<Purchase> list = new ArrayList<>();
            list.add(p);
            purchasesListener.onPurchasesUpdated(result(BillingResponseCode.OK, ""), list);
        });
        return result(BillingResponseCode.OK, "");
    }
}
