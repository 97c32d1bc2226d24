/*
 * Each new BillingManager sets the shared prefs and billingClient, so every static helper and
 * every instance uses the newest connection. The client is built with a PurchaseUpdateListener,
 * and startConnection is given a BillingConnectionListener. Results then flow out to the shared
 * listeners list or to the one listener a call passes in. Purchase data lives in the "billing"
 * preferences as JSON strings. Product ids come from every saved list under the "skus." prefix,
 * and the type each id was last queried or launched as is kept in memory. The static load and save
 * helpers need prefs, which stays null until the first constructor runs.
 */
package jalvaDex.stackEfficient.billing;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryResponseListener;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;

import jalvaDex.stackEfficient.filetype.AppLogger;
import jalvaDex.stackEfficient.http.HttpHelper;
import jalvaDex.stackEfficient.http.ResultListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The game's billing: one Play Billing connection for one product type, the listeners that hear its events, and
 * the purchase data kept in SharedPreferences (the product lists, purchases waiting for delivery, pending tokens,
 * the last verified subscription).
 */
public class BillingManager {

    private static final String TAG = "BillingManager";
    private static final String PREFS = "billing";
    private static final String LIST_PREFIX = "skus.";

    /**
     * Copy-on-write lets a listener be added or removed while a billing callback loops over the
     * list; each loop walks a snapshot.
     */
    public static final List<ProductListener> listeners = new CopyOnWriteArrayList<>();
    public static boolean debugLogging;
    public static boolean ignorePurchases;
    public static boolean autoAcknowledge;
    public static BillingClient billingClient;
    /** Subscription check service (Play Developer API); a setting, so a run can point it at this machine. */
    public static String verifyBaseUrl = "https://androidpublisher.googleapis.com/androidpublisher/v3/applications/";

    private static SharedPreferences prefs;
    /**
     * Product id to the type it was last queried or launched as; a later call replaces the earlier
     * type.
     */
    private static final Map<String, String> productTypes = new HashMap<>();

    final String skuType;

    /** Connects at once; the listeners hear the outcome later. */
    public BillingManager(Activity activity, String skuType) {
        this.skuType = skuType;
        // Set before connecting, so callbacks that read or write preferences find them.
        prefs = getPreferences(activity);
        PurchaseUpdateListener updates = new PurchaseUpdateListener(this);
        // The update listener compares incoming purchases against this manager's type.
        updates.skuType = skuType;
        billingClient = BillingClient.newBuilder(activity).setListener(updates).enablePendingPurchases().build();
        // The connection is made asynchronously; until it is ready, query and queryPurchaseHistory
        // return false.
        billingClient.startConnection(new BillingConnectionListener(this, skuType));
    }

    public static void log(String message) {
        AppLogger.debug(TAG, message);
    }

    private static Map<String, String> loadMap(String key) {
        Map<String, String> map = new HashMap<>();
        try {
            // A missing key reads as "{}" and gives an empty map; bad JSON is logged and yields
            // only the entries read before the error.
            JSONObject json = new JSONObject(prefs.getString(key, "{}"));
            for (Iterator<String> it = json.keys(); it.hasNext();) {
                String k = it.next();
                map.put(k, json.getString(k));
            }
        } catch (JSONException e) {
            log(e.getMessage());
        }
        return map;
    }

    private static void saveMap(String key, Map<String, String> map) {
        // The whole map replaces the stored one, and apply writes it in the background.
        prefs.edit().putString(key, new JSONObject(map).toString()).apply();
    }

    /** Purchase token to purchase state. */
    public static Map<String, String> loadTokenStates() {
        return loadMap("token_states");
    }

    public static void saveTokenStates(Map<String, String> states) {
        saveMap("token_states", states);
    }

    /** Product id to the JSON of its purchase, until the game has it. */
    public static Map<String, String> load() {
        return loadMap("purchases");
    }

    public static void save(Map<String, String> purchases) {
        saveMap("purchases", purchases);
    }

    public static String getCachedPurchase() {
        // Gives "" when no purchase has been recorded.
        return prefs.getString("cached_purchase", "");
    }

    public static void recordPurchase(String json) {
        prefs.edit().putString("cached_purchase", json).apply();
    }

    public static void saveUid(String uid) {
        prefs.edit().putString("uid", uid).apply();
    }

    public static void saveList(String key, List<String> skus) {
        // saveList("coins", [a, b]) stores ["a","b"] under "skus.coins", which savedSkus later
        // picks up.
        prefs.edit().putString(LIST_PREFIX + key, new JSONArray(skus).toString()).apply();
    }

    /** Every product id that a saved list holds. */
    private static List<String> savedSkus() {
        // A set drops an id that appears in several lists; with lists [a, b] and [b, c] read in
        // that order the result is a, b, c.
        Set<String> skus = new LinkedHashSet<>();
        for (Map.Entry<String, ?> e : prefs.getAll().entrySet()) {
            if (e.getKey().startsWith(LIST_PREFIX)) {
                try {
                    JSONArray array = new JSONArray((String) e.getValue());
                    for (int i = 0; i < array.length(); i++) {
                        skus.add(array.getString(i));
                    }
                } catch (JSONException ex) {
                    log(ex.getMessage());
                }
            }
        }
        return new ArrayList<>(skus);
    }

    /**
     * Clears every listener and forgets the client; query and queryPurchaseHistory then return
     * false until a new manager is built.
     */
    public static void releaseInstance() {
        listeners.clear();
        billingClient = null;
    }

    /** Copies every field of {@code extra} into {@code base}. */
    public static JSONObject mergeJson(JSONObject base, JSONObject extra) throws JSONException {
        // Fields already in base are overwritten by those of extra; base itself is changed and
        // returned.
        for (Iterator<String> it = extra.keys(); it.hasNext();) {
            String k = it.next();
            base.put(k, extra.get(k));
        }
        return base;
    }

    /** Asks the Play Developer API for a subscription's state; the listener gets its JSON. */
    public static void verifyPurchase(Activity activity, String sku, String purchaseToken, String accessToken,
            ResultListener listener) throws IOException {
        // The URL is the base, the package name, "/purchases/subscriptions/", the sku, "/tokens/",
        // the purchase token and the access token as a query parameter, with no encoding of the
        // parts.
        HttpHelper.getAsync(verifyBaseUrl + activity.getPackageName() + "/purchases/subscriptions/" + sku
                + "/tokens/" + purchaseToken + "?access_token=" + accessToken, listener);
    }

    public String getProductType(String productId) {
        String type = productTypes.get(productId);
        // An id never queried or launched gives "".
        return type == null ? "" : type;
    }

    private static SkuDetailsParams params(String type, List<String> skus) {
        return SkuDetailsParams.newBuilder().setSkusList(skus).setType(type).build();
    }

    /** The purchase history of a type goes to every listener. */
    void queryProducts(String type) {
        billingClient.queryPurchaseHistoryAsync(type, (result, records) -> {
            // Every listener gets the records, whatever its own type.
            for (ProductListener l : listeners) {
                l.onPurchaseHistoryLoaded(records);
            }
        });
    }

    /** The details of every saved product, as that type, go to every listener. */
    void queryProductDetails(String type) {
        List<String> skus = savedSkus();
        // Types are recorded before the query, so getProductType can answer while details are
        // still loading.
        rememberTypes(type, skus);
        billingClient.querySkuDetailsAsync(params(type, skus), new SkuDetailsCallback(this, type, skuType));
    }

    private static void rememberTypes(String type, List<String> skus) {
        for (String sku : skus) {
            productTypes.put(sku, type);
        }
    }

    void queryPurchases(String type, PurchasesResponseListener listener) {
        billingClient.queryPurchasesAsync(type, listener);
    }

    /** Hands each purchase that a listener takes as new to it as recovered. */
    void handlePurchases(String type, String state, List<Purchase> purchases) {
        for (Purchase p : purchases) {
            for (ProductListener l : listeners) {
                // Decided per listener, so one event can be same-type for some listeners and not
                // for others.
                boolean sameType = l.skuType.equals(type);
                // The base listener's isNewPurchase returns false, so only overriding listeners
                // ever get recovered purchases.
                if (l.isNewPurchase(state, p, sameType)) {
                    l.onPurchaseRecovered(p, state, sameType);
                }
            }
        }
    }

    void notifyPurchased(String type, Purchase purchase) {
        // An unacknowledged purchase is acknowledged first and no listener is told here;
        // AcknowledgeListener gets the outcome.
        if (!purchase.isAcknowledged()) {
            acknowledge(type, purchase);
            return;
        }
        for (ProductListener l : listeners) {
            l.onAcknowledged(purchase, l.skuType.equals(type));
        }
    }

    void acknowledge(String type, Purchase purchase) {
        billingClient.acknowledgePurchase(
                AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build(),
                new AcknowledgeListener(this, type, purchase));
    }

    public boolean querySubscriptions(Activity activity, PurchasesResponseListener listener) {
        return query(BillingClient.SkuType.SUBS, listener);
    }

    public boolean queryPurchasesAsync(Activity activity, PurchasesResponseListener listener) {
        return query(BillingClient.SkuType.INAPP, listener);
    }

    private boolean query(String type, PurchasesResponseListener listener) {
        // A missing or not yet connected client gives false and no query; true only means the
        // query was started.
        if (billingClient == null || !billingClient.isReady()) {
            return false;
        }
        billingClient.queryPurchasesAsync(type, listener);
        return true;
    }

    public boolean queryPurchaseHistory(Activity activity, PurchaseHistoryResponseListener listener) {
        if (billingClient == null || !billingClient.isReady()) {
            return false;
        }
        billingClient.queryPurchaseHistoryAsync(BillingClient.SkuType.SUBS, listener);
        return true;
    }

    /** The details of the saved products as in-app products go to this listener alone. */
    public void restorePurchases(Activity activity, ProductListener listener) {
        queryDetails(BillingClient.SkuType.INAPP, listener);
    }

    /** The details of the saved products as subscriptions go to this listener alone. */
    public void querySkuDetails(Activity activity, ProductListener listener) {
        queryDetails(BillingClient.SkuType.SUBS, listener);
    }

    private void queryDetails(String type, ProductListener listener) {
        List<String> skus = savedSkus();
        rememberTypes(type, skus);
        billingClient.querySkuDetailsAsync(params(type, skus), (result, details) -> {
            // An OK code with a null list also counts as a failure; on failure the type is passed
            // as the message.
            if (result.getResponseCode() == BillingClient.BillingResponseCode.OK && details != null) {
                listener.onSkuDetails(type, details, true);
            } else {
                listener.onError(BillingError.SKU_DETAILS_FAILED, result, true, type);
            }
        });
    }

    public void launchInAppPurchase(Activity activity, String sku) {
        launch(activity, BillingClient.SkuType.INAPP, sku);
    }

    public void launchSubscription(Activity activity, String sku) {
        launch(activity, BillingClient.SkuType.SUBS, sku);
    }

    private void launch(Activity activity, String type, String sku) {
        productTypes.put(sku, type);
        // The purchase flow is left to SkuDetailsListener, which gets the activity once the
        // details arrive.
        billingClient.querySkuDetailsAsync(params(type, List.of(sku)), new SkuDetailsListener(this, activity));
    }

    /** Replaces the subscription of {@code old} with {@code sku}. */
    public void launchSubscriptionUpdate(Activity activity, Purchase old, String sku) {
        productTypes.put(sku, BillingClient.SkuType.SUBS);
        billingClient.querySkuDetailsAsync(params(BillingClient.SkuType.SUBS, List.of(sku)), (result, details) -> {
            // If no details come back nothing is launched and no listener is told.
            if (details != null && !details.isEmpty()) {
                billingClient.launchBillingFlow(activity, BillingFlowParams.newBuilder().setSkuDetails(details.get(0))
                        .setSubscriptionUpdateParams(BillingFlowParams.SubscriptionUpdateParams.newBuilder()
                                .setOldSkuPurchaseToken(old.getPurchaseToken()).build())
                        .build());
            }
        });
    }

    /** Has the store acknowledge the purchase; the listeners hear the outcome. */
    public void processPurchase(Activity activity, Purchase purchase) {
        // Uses this manager's own type, whatever type the purchase is.
        acknowledge(skuType, purchase);
    }

    public void endConnection(Activity activity) {
        billingClient.endConnection();
    }

    public SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** Keeps the purchases' JSON under the key. */
    public void storePurchases(SharedPreferences preferences, String key, List<Purchase> purchases) {
        JSONArray array = new JSONArray();
        for (Purchase p : purchases) {
            // Stores each purchase's original JSON; each call replaces what was under the key.
            array.put(p.getOriginalJson());
        }
        preferences.edit().putString(key, array.toString()).apply();
    }

    public void fetchPurchasePrice(Activity runner, String type, String productId, SkuDetailsResponseListener listener) {
        billingClient.querySkuDetailsAsync(params(type, List.of(productId)), listener);
    }

    /** Gets a service-account access token on a thread of its own. */
    public void requestToken(String credentialsJson, TokenCallback callback) {
        // A new thread per call keeps the token request off the caller's thread; the callback
        // hears the outcome.
        new Thread(new TokenRefreshTask(this, credentialsJson, callback)).start();
    }
}
