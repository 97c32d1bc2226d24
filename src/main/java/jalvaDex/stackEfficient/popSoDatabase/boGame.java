/*
 * Bridges the game to the Play Billing client through static state only. Public entry points first
 * check that checkPlayServices succeeded and that a host activity is held, then post a task object
 * to the UI thread; outcomes come back through the report helpers, which wrap their arguments in
 * task objects and queue them with the activity's queueEvent. The fields activity, billingService,
 * the flags and the SKU lists are shared by all methods and tasks. checkPlayServices has to
 * succeed before initGame, addProduct, resetBilling, startInventoryLoad, startPurchase, querySku
 * or restorePurchase do more than log or report an error. disposeAll ends the connection and
 * resets the started and initialized flags.
 */
package jalvaDex.stackEfficient.popSoDatabase;

import crypto.StringDecoder;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryRecord;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.SkuDetails;
import com.google.android.gms.common.GooglePlayServicesUtil;

import valraRex.loopInstantiatedDispatch.rangeInte.modePrioCom;
import valraRex.loopInstantiatedDispatch.rangeInte.pixeMod;

import jalvaDex.robPeDot.constantPrin.AppConfig;
import jalvaDex.robPeDot.constantPrin.cache.CryptoUtil;
import jalvaDex.stackEfficient.filetype.StringUtils;
import jalvaDex.stackEfficient.filetype.AppLogger;
import jalvaDex.stackEfficient.billing.BillingManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CountDownLatch;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("NamingConventionWarning")
public class boGame {

    static CountDownLatch initLatch;
    private static final boolean featureFlagA = true;
    private static final boolean featureFlagB = true;
    /**
     * Cleared by startRestore just before the SKU details query is sent.
     */
    static boolean querying;
    /**
     * Billing client wrapper; launchPurchaseFlow and disposeAll check it for null, while the query
     * methods call it directly and so assume it was already assigned.
     */
    static BillingManager billingService;
    /**
     * Host activity, captured by initGame; runOnUiThread posts setup work on it and queueEvent
     * posts results on it, so every report helper needs it non-null.
     */
    static pixeMod activity;
    static BillingResult lastBillingResult;
    /**
     * Cleared by startRestoreQuery just before purchases are restored.
     */
    static boolean restoring;

    /**
     * Log tags are decoded once, when the class is initialized.
     */
    private static final String logTagSetup = StringDecoder.decodeSeeded(new byte[] {}, new byte[] {}, (byte) 1);
    private static final String logTagPurchase = StringDecoder.decodeSalted((byte) 1, new byte[] {}, new byte[] {});
    private static final String logTagConnect = StringDecoder.decodeSeeded(new byte[] {}, new byte[] {}, (byte) 1);
    private static final String logTagRestore = StringDecoder.decodeKeyed(new byte[] {}, (byte) 1, new byte[] {});
    private final static String tag = boGame.class.getSimpleName();

    static boolean initialized = false;
    /**
     * Set to true only by checkPlayServices; disposeAll leaves it as it is, so a later session
     * skips the check.
     */
    private static boolean playServicesOk = false;
    /**
     * Guards startInventoryLoad so the load is posted at most once per session; disposeAll resets
     * it.
     */
    static boolean started = false;

    /**
     * disposeAll clears and then nulls this list, subSkus and purchasedSkus, but not
     * ownedProducts.
     */
    static List<String> inAppSkus = new ArrayList<>();
    static List<String> subSkus = new ArrayList<>();
    static List<String> purchasedSkus = new ArrayList<>();
    /**
     * Filled from an active cached purchase; checkPendingState reports an error while it stays
     * empty.
     */
    static List<String> ownedProducts = new ArrayList<>();
    static String pendingSku = "";
    /**
     * Product id sent with the token request in launchPurchaseFlow, whatever item is passed there.
     */
    static String pendingProductId = "";
    /**
     * Both flags are inputs to checkPendingState, which reports an error only when both are true.
     */
    static boolean restoreDone = false;
    static boolean noCachedPurchase = false;

    static String getTag() {
        return tag;
    }

    /**
     * Lets package classes queue a purchase event through the private reportPurchase.
     */
    static void notifyPurchase(Purchase purchase) {
        reportPurchase(purchase);
    }

    static void notifyRecord(PurchaseHistoryRecord record) {
        reportRecord(record);
    }

    /**
     * The activity is fetched again on each call and stored before the checks, so a null result
     * also clears the field. If Play services were not confirmed, the error is reported through
     * the now non-null activity and GameInitTask is not posted.
     */
    public static void initGame() {

        String s = tag;
        AppLogger.error(s, StringDecoder.decodeSeeded(new byte[] {}, new byte[] {}, (byte) 1));
        boGame.activity = (pixeMod) modePrioCom.getActivity();
        if (boGame.activity == null) {
            AppLogger.debug(s,
                    StringDecoder.decodeSalted((byte) 1, new byte[] {}, new byte[] {}));
            return;
        }
        if (!playServicesOk) {
            reportRawPrimitive(-1, StringDecoder.decodeSeeded(new byte[] {}, new byte[] {}, (byte) 1));
            return;
        }
        activity.runOnUiThread(new GameInitTask());

    }

    /**
     * Helper method for returning the current timestamp.
     * 
     * @return The formatted current date.
     */
    private static String currentTimestamp() {

        var d = new Date();
        // SimpleDateFormat keeps mutable state, so a new one is built for each call instead of
        // sharing one instance between threads.
        var df = new SimpleDateFormat(
                StringDecoder.decodeSeeded(new byte[] {}, new byte[] {}, (byte) 1));
        return df.format(d);

    }

    /**
     * Helper method for formatting log outputs.
     * 
     * @param message The message to log, formatted together with the current
     *                timestamp.
     */
    static void logWithTime(String message) {
        // The timestamp is the first format argument and the caller's message the second,
        // formatted with the default locale.
        message = String.format(Locale.getDefault(),
                StringDecoder.decodeSeeded(new byte[] {}, new byte[] {}, (byte) 1),
                currentTimestamp(),
                message);
        AppLogger.info(tag, message);
    }

    /**
     * Checks and sets whether billing is ready by checking for Google Play
     * service availability.
     *
     * @param activity Used for checking Google Play service availability.
     * @return <code>true</code> Google Play service is available and billing is
     *         ready to use.
     */
    public static boolean checkPlayServices(pixeMod activity) {

        // Any result other than 0 (SUCCESS) means Play services are unusable; it only logs and
        // returns false, so an earlier true in playServicesOk is kept.
        if (GooglePlayServicesUtil.isGooglePlayServicesAvailable(activity) != 0) {
            AppLogger.error(tag, StringDecoder.decodeSalted((byte) 1, new byte[] {}, new byte[] {}));
            return false;
        }

        AppLogger.error(tag, StringDecoder.decodeKeyed(new byte[] {}, (byte) 1, new byte[] {}));
        playServicesOk = true;
        return true;

    }

    /**
     * Queues ReportTask on the activity's event queue, not the UI thread.
     */
    static void notifyBillingReady() {
        activity.queueEvent(new ReportTask());
    }

    /**
     * The activity check comes first because reportMessage queues through the activity; with no
     * activity there is nowhere to send the error, so it is only logged.
     */
    public static void addProduct(String subscriptionSku) {

        if (activity == null) {
            AppLogger.debug(getTag(),
                    StringDecoder.decodeSeeded(new byte[] {}, new byte[] {}, (byte) 1));
            return;
        }
        if (!playServicesOk) {
            reportMessage(-1, StringDecoder.decodeSeeded(new byte[] {}, new byte[] {}, (byte) 1));
            return;
        }
        AppLogger.debug(getTag(),
                StringDecoder.decodeSalted((byte) 1, new byte[] {}, new byte[] {}));
        activity.runOnUiThread(new ProductAddTask(subscriptionSku));
    }

    /**
     * Same guard order as addProduct; the work is done by BillingResetTask on the UI thread.
     */
    public static void resetBilling() {
        String s = tag;
        AppLogger.debug(s, StringDecoder.decodeKeyed(new byte[] {}, (byte) 1, new byte[] {}));

        Activity activity = boGame.activity;
        if (activity == null) {
            AppLogger.debug(s,
                    StringDecoder.decodeSeeded(new byte[] {}, new byte[] {}, (byte) 1));
            return;
        }
        if (!playServicesOk) {
            reportScheduleError(-1, StringDecoder.decodeKeyed(new byte[] {}, (byte) 1, new byte[] {}));
            return;
        }
        activity.runOnUiThread(new BillingResetTask());
    }

    public static void startInventoryLoad() {
        if (activity == null) {
            AppLogger.debug(getTag(),
                    StringDecoder.decodeSeeded(new byte[] {}, new byte[] {}, (byte) 1));
            return;
        }
        if (!playServicesOk) {
            reportBitwiseError(-1, StringDecoder.decodeSeeded(new byte[] {}, new byte[] {}, (byte) 1));
            return;
        }
        // Only one inventory load runs until the billing state is disposed.
        if (started) {
            AppLogger.debug(getTag(),
                    StringDecoder.decodeKeyed(new byte[] {}, (byte) 1, new byte[] {}));
            return;
        }
        // The flag is set before the task is posted, so a second call made while the first load is
        // still pending is also rejected.
        started = true;
        AppLogger.debug(getTag(),
                StringDecoder.decodeSeeded(new byte[] {}, new byte[] {}, (byte) 1));
        activity.runOnUiThread(new InventoryLoadTask());
    }

    public static boolean handleActivityResult(int requestCode, int resultCode, Intent data) {

        return false;
    }

    public static void onPause() {

    }

    public static void onResume() {

    }

    /**
     * Reports an error once there is no cached purchase, the restore is done and
     * no owned product was found.
     */
    static void checkPendingState() {
        AppLogger.debug(getTag(),
                StringDecoder.decodeSalted((byte) 1, new byte[] {}, new byte[] {})
                        + noCachedPurchase);
        AppLogger.debug(getTag(),
                StringDecoder.decodeSalted((byte) 1, new byte[] {}, new byte[] {})
                        + restoreDone);
        AppLogger.debug(getTag(),
                StringDecoder.decodeSeeded(new byte[] {}, new byte[] {}, (byte) 1)
                        + ownedProducts.size());
        // An error is sent only when all three hold. For example, with no cached purchase, the
        // restore done and zero owned products, -1 is reported; with one owned product nothing
        // happens.
        if (noCachedPurchase && restoreDone && ownedProducts.size() == 0) {
            reportScheduleError(-1,
                    StringDecoder.decodeSeeded(new byte[] {}, new byte[] {}, (byte) 1));
        }
    }

    static void processCachedPurchase(pixeMod activity) {

        logWithTime(
                StringDecoder
                        .decodeSeeded(new byte[] {}, new byte[] {}, (byte) 1));
        // The cached purchase is JSON text; a blank value leads to the no-cache branch below.
        var cachedJson = BillingManager.getCachedPurchase();
        // Check if there is local cache
        if (!StringUtils.isBlank(cachedJson)) {

            try {
                var verifyPurchase = new JSONObject(cachedJson);
                // The order id with its trailing suffix cut off is written back into the JSON
                // before the Purchase is built from it.
                var orderId = stripOrderSuffix(verifyPurchase);
                verifyPurchase.put(StringDecoder.decodeSalted((byte) 1, new byte[] {}, new byte[] {}), orderId);
                AppLogger.info(tag,
                        StringDecoder.decodeSeeded(new byte[] {}, new byte[] {}, (byte) 1)
                                + verifyPurchase.toString());

                // Built with an empty signature, because only the cached JSON is at hand; the
                // Purchase constructor parses that JSON and can throw the JSONException caught
                // below.
                var verify = new Purchase(verifyPurchase.toString(), "");

                // A purchase that has not expired counts as owned and is queued for processing; an
                // expired or undated one is sent back through launchPurchaseFlow.
                if (isPurchaseActive(verifyPurchase)) {
                    ownedProducts.addAll(verify.getProducts());
                    processPurchase(verify, cachedJson);
                } else {
                    AppLogger.error(tag,
                            StringDecoder.decodeKeyed(new byte[] {}, (byte) 1, new byte[] {})
                                    + verify.getProducts().size());

                    // With no product there is nothing to pass to launchPurchaseFlow, so an error
                    // is reported and the method stops.
                    if (verify.getProducts() == null || verify.getProducts().size() == 0) {
                        reportScheduleError(-1,
                                StringDecoder.decodeSeeded(new byte[] {}, new byte[] {}, (byte) 1));
                        return;
                    }

                    // The first product is the item to verify, and the original JSON is passed on
                    // as the uuid argument.
                    launchPurchaseFlow(activity, verify,
                            verify.getProducts().get(0), verify.getOriginalJson());
                }
            } catch (JSONException e) {
                AppLogger.info(tag, e.getMessage());
            }
        } else {
            // No cached purchase.
            noCachedPurchase = true;
            // The flag is set first so that checkPendingState sees it in the same call.
            checkPendingState();
        }
    }

    static void handleStartedPurchase(pixeMod activity) {
        // A true result means a subscription query was started and QueryPurchasesListener will
        // continue the flow; false means none was started, so the cached purchase is used
        // directly.
        var isTheOngoingRestore = billingService.querySubscriptions(activity,
                new QueryPurchasesListener(activity));
        if (!isTheOngoingRestore) {
            processCachedPurchase(activity);
        }
    }

    static void startRestore(pixeMod activity) {

        querying = false;
        logWithTime(
                StringDecoder.decodeSalted((byte) 1, new byte[] {}, new byte[] {}));

        billingService.querySkuDetails(activity, new SkuDetailsListener());
    }

    static void startRestoreQuery(pixeMod activity) {

        restoring = false;
        logWithTime(
                StringDecoder.decodeSalted((byte) 1, new byte[] {}, new byte[] {}));

        billingService.restorePurchases(activity, new PurchaseFlowListener());
    }

    /**
     * Nothing escapes to the caller despite the throws clause: every exception in the body is
     * caught, reported through reportErrorTask and logged. Play services are checked before the
     * activity, so when the activity is missing only a warning is logged.
     */
    public static void restorePurchase(String originalJson, String signature) throws JSONException {
        if (!playServicesOk) {
            AppLogger.error(tag, StringDecoder.decodeSeeded(new byte[] {}, new byte[] {}, (byte) 1));
            return;
        }
        if (activity == null) {
            AppLogger.warn(tag,
                    StringDecoder.decodeSalted((byte) 1, new byte[] {}, new byte[] {}));
            return;
        }

        try {
            AppLogger.error(tag,
                    StringDecoder.decodeSalted((byte) 1, new byte[] {}, new byte[] {}) + originalJson);
            AppLogger.error(tag,
                    StringDecoder.decodeSeeded(new byte[] {}, new byte[] {}, (byte) 1) + signature);
            var verifyPurchase = new JSONObject(originalJson);
            var orderId = stripOrderSuffix(verifyPurchase);
            AppLogger.error(tag,
                    StringDecoder.decodeKeyed(new byte[] {}, (byte) 1, new byte[] {}) + orderId);
            verifyPurchase.put(StringDecoder.decodeSalted((byte) 1, new byte[] {}, new byte[] {}), orderId);
            // Unlike the cached path, the Purchase here carries the signature supplied by the
            // caller.
            var verify = new Purchase(verifyPurchase.toString(), signature);
            AppLogger.error(tag,
                    StringDecoder.decodeSalted((byte) 1, new byte[] {}, new byte[] {})
                            + verify.getProducts().toString());

            // A purchase without products cannot be restored; -1 is reported and no task is
            // posted.
            if (verify.getProducts().size() == 0) {
                reportErrorTask(-1,
                        StringDecoder.decodeSeeded(new byte[] {}, new byte[] {}, (byte) 1));
                return;
            }
            var runnable = new PurchaseRestoreTask(verify, verifyPurchase);

            activity.runOnUiThread(runnable);
        } catch (Exception e) {
            reportErrorTask(-1, e.getMessage());
            AppLogger.info(tag, e.getMessage());
        }
    }

    /**
     * Applies CryptoUtil.createDirsFromPath to the path made from AppConfig.iconBest(v) plus a
     * decoded suffix, then returns what CryptoUtil.decryptAsset gives for that result.
     */
    static String encodeActivityId(Activity v) {
        return CryptoUtil.decryptAsset(v,
                CryptoUtil.createDirsFromPath(AppConfig.iconBest(v)
                        + StringDecoder
                                .decodeSeeded(new byte[] {}, new byte[] {}, (byte) 1)));
    }

    /**
     * Attempts to make a payment using item SKU.
     * 
     * @param sku Item SKU that would like to purchase.
     */
    public static boolean startPurchase(String sku, String subscriptionRegExFilterToClean) {

        // Returns true once PurchaseFlowTask has been posted, not when the purchase finishes;
        // false means a guard stopped the call before anything was posted.
        if (!playServicesOk) {
            AppLogger.error(tag, StringDecoder.decodeSeeded(new byte[] {}, new byte[] {}, (byte) 1));
            return false;
        }
        if (activity == null) {
            AppLogger.debug(getTag(),
                    StringDecoder.decodeSalted((byte) 1, new byte[] {}, new byte[] {}));
            return false;
        }
        AppLogger.debug(getTag(),
                StringDecoder.decodeSeeded(new byte[] {}, new byte[] {}, (byte) 1));
        var runnable = new PurchaseFlowTask(sku);

        activity.runOnUiThread(runnable);
        return true;
    }

    /**
     * Same guards as addProduct; the SKU lookup runs in PurchaseSkuTask on the UI thread.
     */
    public static void querySku(String sku) {
        if (activity == null) {
            AppLogger.debug(getTag(),
                    StringDecoder.decodeSalted((byte) 1, new byte[] {}, new byte[] {}));
            return;
        }
        if (!playServicesOk) {
            reportMessage(-1, StringDecoder.decodeSeeded(new byte[] {}, new byte[] {}, (byte) 1));
            return;
        }
        AppLogger.debug(getTag(),
                StringDecoder.decodeKeyed(new byte[] {}, (byte) 1, new byte[] {}));
        activity.runOnUiThread(new PurchaseSkuTask(sku));
    }

    static String stripOrderSuffix(JSONObject verifyPurchase) {
        // optString gives an empty string when the field is missing, so an absent order id comes
        // back empty instead of throwing.
        var orderid = verifyPurchase.optString(StringDecoder.decodeSalted((byte) 1, new byte[] {}, new byte[] {}));
        // The id is cut at the last separator only, so earlier separators stay. With a separator
        // x, the id ax1x2 becomes ax1, while an id without x is returned unchanged.
        if (orderid.lastIndexOf(
                StringDecoder.decodeKeyed(new byte[] {}, (byte) 1, new byte[] {})) > -1) {
            orderid = orderid.substring(0, orderid.lastIndexOf(
                    StringDecoder.decodeKeyed(new byte[] {}, (byte) 1, new byte[] {})));
        }
        return orderid;
    }

    /**
     * The token request uses pendingProductId, and VerifyPurchaseCallback receives the activity,
     * item, purchase and uuid. A missing service or any exception from the request is reported
     * through reportScheduleError with code -1.
     */
    static void launchPurchaseFlow(pixeMod activity, Purchase verify, String item, String uuid) {

        AppLogger.info(tag,
                StringDecoder.decodeSeeded(new byte[] {}, new byte[] {}, (byte) 1));
        try {
            BillingManager service = billingService;
            if (service != null) {
                service.requestToken(pendingProductId,
                        new VerifyPurchaseCallback(activity, item, verify, uuid));
            } else {

                reportScheduleError(-1,
                        StringDecoder.decodeSalted((byte) 1, new byte[] {}, new byte[] {}));
            }
        } catch (Exception e) {

            reportScheduleError(-1, e.getMessage());
            AppLogger.info(tag, e.getMessage());
        }
    }

    /**
     * The connection is ended before BillingManager.releaseInstance, and an exception from
     * endConnection is only logged so the release still runs. The activity and playServicesOk are
     * kept, so later calls still pass their guards.
     */
    public static void disposeAll() {
        String s = tag;
        AppLogger.debug(s, StringDecoder.decodeKeyed(new byte[] {}, (byte) 1, new byte[] {}));
        BillingManager service = billingService;
        if (service != null) {
            try {
                pixeMod activity = boGame.activity;
                if (activity == null) {
                    AppLogger.debug(s,
                            StringDecoder.decodeSeeded(new byte[] {}, new byte[] {}, (byte) 1));
                } else {
                    service.endConnection(activity);
                }
            } catch (Exception e) {
                AppLogger.info(tag, e.getMessage());
            }
            BillingManager.releaseInstance();

        }
        if (inAppSkus != null) {
            inAppSkus.clear();
            inAppSkus = null;
        }
        if (purchasedSkus != null) {
            purchasedSkus.clear();
            purchasedSkus = null;
        }
        if (subSkus != null) {
            subSkus.clear();
            subSkus = null;
        }
        initialized = false;
        started = false;
    }

    /**
     * Queues CallbackRunner on the activity's event queue.
     */
    static void notifyComplete(){
        activity.queueEvent(new CallbackRunner());
    }

    /**
     * The expiry field is read as epoch milliseconds, and the purchase is active only while now is
     * strictly earlier. For example, an expiry of 1000 with now at 999 gives true, and with now at
     * 1000 gives false. A non-numeric value makes parseLong throw NumberFormatException to the
     * caller.
     */
    static boolean isPurchaseActive(JSONObject verifyPurchase) {

        var expireStr = verifyPurchase.optString(StringDecoder.decodeSalted((byte) 1, new byte[] {}, new byte[] {}));
        if (StringUtils.isBlank(expireStr)) {
            return false;
        }

        var now = System.currentTimeMillis();
        var expireTime = Long
                .parseLong(verifyPurchase.optString(StringDecoder.decodeSalted((byte) 1, new byte[] {}, new byte[] {})));
        AppLogger.info(tag, StringDecoder.decodeSalted((byte) 1, new byte[] {}, new byte[] {}) + now
                + StringDecoder.decodeKeyed(new byte[] {}, (byte) 1, new byte[] {}) + expireTime);
        if (now < expireTime) {
            return true;
        }

        return false;
    }

    static void queryPurchases(pixeMod activity) {

        // A false result means the history query was not started, so -1 is reported; when it
        // starts, results go to PurchaseHistoryHandler.
        var state = billingService.queryPurchaseHistory(activity,
                new PurchaseHistoryHandler());

        if (!state) {
            reportScheduleError(-1,
                    StringDecoder.decodeSeeded(new byte[] {}, new byte[] {}, (byte) 1));
        }
    }

    private static void queryOwnedPurchases() {

        pixeMod activity = boGame.activity;
        if (activity == null) {
            AppLogger.debug(getTag(),
                    StringDecoder.decodeSeeded(new byte[] {}, new byte[] {}, (byte) 1));
            return;
        }

        // Store and log run on the UI thread inside the listener; the returned flag only says
        // whether the query was started.
        var isQueryingPurchases = billingService.queryPurchasesAsync(activity,
                new PurchasesResponseListener() {
                    @Override
                    public void onQueryPurchasesResponse(@NonNull BillingResult billingResult,
                            @NonNull final List<Purchase> purchases) {
                        boGame.activity.runOnUiThread(new Runnable() {

                            @Override
                            public void run() {

                                // The whole list, even when empty, is written to the billing
                                // preferences before the count is logged.
                                billingService.storePurchases(
                                        billingService.getPreferences(boGame.activity),
                                        StringDecoder.decodeSalted((byte) -122, new byte[] {},
                                                new byte[] {}),
                                        purchases);

                                if (purchases.size() == 0) {
                                    AppLogger.error(getTag(),
                                            StringDecoder.decodeKeyed(new byte[] {},
                                                    (byte) -122, new byte[] {}));
                                } else {

                                    AppLogger.error(getTag(),
                                            StringDecoder.decodeSeeded(new byte[] {},
                                                    new byte[] {}, (byte) -122)
                                                    + purchases.size()
                                                    + StringDecoder.decodeSeeded(new byte[] {},
                                                            new byte[] {}, (byte) -122));
                                }
                            }
                        });
                    }
                });
        if (!isQueryingPurchases) {
            AppLogger.error(tag,
                    StringDecoder.decodeKeyed(new byte[] {}, (byte) 1, new byte[] {}));
        }
    }

    /**
     * Each report helper below wraps its arguments in a task and queues it with the activity's
     * queueEvent, so it must only be called while activity is non-null. Several task constructors
     * take the message before the code, the reverse of the helper's parameters.
     */
    private static void reportPurchase(final Purchase purchase) {
        activity.queueEvent(new ProcessOriginalPurchaseTask(purchase));
    }

    private static void reportRecord(final PurchaseHistoryRecord purchaseHistoryRecord) {
        activity.queueEvent(new PurchaseRecordTask(purchaseHistoryRecord));
    }

    static void processPurchase(Purchase purchase, String purchaseString) {
        activity.queueEvent(new ProcessPurchaseTask(purchase, purchaseString));
    }

    /**
     * Used for most scheduling and verification failures, all with code -1 here.
     */
    static void reportScheduleError(int responseCode, String responseMessage) {
        activity.queueEvent(new EntityScheduleTask(responseMessage, responseCode));
    }

    static void reportErrorTask(int responseCode, String message) {
        activity.queueEvent(new DocumentItemTask(message, responseCode));
    }

    static void reportMessage(int code, String msg) {
        activity.queueEvent(new ParentBenefitTask(msg, code));
    }

    /**
     * Forwards SKU details found by a query to SkuDetailsTask.
     */
    static void reportSkuDetails(SkuDetails sku) {
        activity.queueEvent(new SkuDetailsTask(sku));
    }

    static void reportResult(int code, String msg) {
        activity.queueEvent(new MessageRangeTask(msg, code));
    }

    static void reportBitwiseError(int milestone, String message) {
        activity.queueEvent(new ShowMessageTask(message, milestone));
    }

    static void reportRawPrimitive(int milestone, String message) {
        activity.queueEvent(new DelayedMessageTask(message, milestone));
    }

    /**
     * The three strings keep their order when passed to ConfigApplyTask.
     */
    static void reportPurchaseData(String first, String second, String third) {
        activity.queueEvent(new ConfigApplyTask(first, second, third));
    }

    /**
     * Native methods are bound in a loaded native library; a call made before that library is
     * loaded throws UnsatisfiedLinkError.
     */
    static native void bitwEvaluate();

    static native void bitwiseRadBa(int code, String message);

    static native void creaConstant(String first, String second, String third);

    static native void direFunctor();

    static native void documentItem(int code, String message);

    static native void entitySch(int code, String message);

    static native void equiModFlash(String first, String second, String third, String fourth, String fifth);

    static native void iconEnuInstantiated();

    static native void meRawPrimitive(int code, String message);

    static native void parentBenefit(int code, String message);

    static native void rangeMa(int code, String message);

    static native void relaIllinois(String first, String second, String third, String fourth);
}
