// Stand-in for the Tenjin attribution SDK (com.tenjin.android.TenjinSDK): only the members the app calls.
// It sends nothing: it keeps what it is given in `events` (and prints each line) so a run or test can
// read it. Attribution answers with the data it holds, empty until something is put in `attribution`.
package com.tenjin.android;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class TenjinSDK {
    public enum AppStoreType { unspecified, googleplay, amazon, other }

    private static TenjinSDK instance;
    public final String apiKey;
    public final List<String> events = new ArrayList<>();
    public final Map<String, String> attribution = new HashMap<>();
    private final String installationId = UUID.randomUUID().toString();
    private String customerUserId;
    public boolean cacheEvents;
    public int subversion;
    public AppStoreType appStore = AppStoreType.unspecified;

    private TenjinSDK(String apiKey) {
        this.apiKey = apiKey;
    }

    public static synchronized TenjinSDK getInstance(Context context, String apiKey) {
        if (instance == null) {
            instance = new TenjinSDK(apiKey);
        }
        return instance;
    }

    private void keep(String line) {
        synchronized (events) {
            events.add(line);
        }
        System.out.println("[TenjinSDK] " + line);
    }

    public void setCacheEventSetting(boolean cache) {
        cacheEvents = cache;
    }

    public void appendAppSubversion(int value) {
        subversion = value;
    }

    public void setAppStore(AppStoreType type) {
        appStore = type;
    }

    public void setCustomerUserId(String id) {
        customerUserId = id;
    }

    public String getCustomerUserId() {
        return customerUserId;
    }

    public String getAnalyticsInstallationId() {
        return installationId;
    }

    public void connect() {
        keep("connect");
    }

    public void eventWithName(String name) {
        keep("event " + name);
    }

    public void transaction(String productId, String currencyCode, int quantity, double unitPrice,
                            String purchaseData, String dataSignature) {
        keep("transaction " + productId + " " + currencyCode + " " + quantity + " " + unitPrice + " "
                + purchaseData + " " + dataSignature);
    }

    public void eventAdImpressionAppLovin(Object ad) {
        keep("impression applovin " + ad);
    }

    public void eventAdImpressionTopOn(Object ad) {
        keep("impression topon " + ad);
    }

    // Answers later on the main thread, as the SDK does, with a copy of what it holds.
    public void getAttributionInfo(final AttributionInfoCallback callback) {
        keep("attribution requested");
        final Map<String, String> data = new HashMap<>(attribution);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(data);
            }
        });
    }
}
