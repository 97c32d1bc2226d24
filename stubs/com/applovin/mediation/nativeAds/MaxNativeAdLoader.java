// Stand-in for AppLovin MAX's MaxNativeAdLoader. It serves no real ads: loadAd reports back later on the main Looper,
// a failure while the SDK is not initialised, else a blank ad (no creative, revenue 0) for the ad unit; render counts
// as the impression and reports its (zero) revenue later on the main Looper, as the SDK does.
package com.applovin.mediation.nativeAds;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxAdWaterfallInfo;
import com.applovin.mediation.MaxError;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkUtils;

public class MaxNativeAdLoader {
    private final String adUnitId;
    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    private MaxNativeAdListener listener;
    private MaxAdRevenueListener revenueListener;

    public MaxNativeAdLoader(String adUnitId, Context context) {
        this.adUnitId = adUnitId;
        this.context = context;
    }

    public void setNativeAdListener(MaxNativeAdListener listener) {
        this.listener = listener;
    }

    public void setRevenueListener(MaxAdRevenueListener listener) {
        this.revenueListener = listener;
    }

    public void loadAd() {
        final long started = System.currentTimeMillis();
        main.post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                if (!AppLovinSdk.getInstance(context).isInitialized()) {
                    listener.onNativeAdLoadFailed(adUnitId, new Error(-1, "SDK not initialized"));
                    return;
                }
                listener.onNativeAdLoaded(null, new BlankAd(adUnitId, System.currentTimeMillis() - started));
            }
        });
    }

    /**
     * Always answers true and never touches the view, unlike the SDK, whose render fills the view
     * with the ad's assets and reports whether that worked; here the call only schedules the
     * revenue callback.
     */
    public boolean render(MaxNativeAdView view, final MaxAd ad) {
        main.post(new Runnable() {
            @Override
            public void run() {
                if (revenueListener != null) {
                    revenueListener.onAdRevenuePaid(ad);
                }
            }
        });
        return true;
    }

    /**
     * The empty body frees nothing, unlike the SDK, where destroy releases the loaded ad.
     */
    public void destroy(MaxAd ad) {
    }

    static final class Error implements MaxError {
        private final int code;
        private final String message;

        Error(int code, String message) {
            this.code = code;
            this.message = message;
        }

        public int getCode() { return code; }

        public String getMessage() { return message; }
    }

    static final class BlankAd implements MaxAd {
        private final String adUnitId;
        private final long latency;

        BlankAd(String adUnitId, long latency) {
            this.adUnitId = adUnitId;
            this.latency = latency;
        }

        public String getAdReviewCreativeId() { return null; }
        public String getAdUnitId() { return adUnitId; }
        public String getAdValue(String key) { return ""; }
        public String getAdValue(String key, String defaultValue) { return defaultValue; }
        public String getCreativeId() { return null; }
        public String getDspId() { return null; }
        public String getDspName() { return null; }
        public MaxAdFormat getFormat() { return MaxAdFormat.NATIVE; }
        public MaxNativeAd getNativeAd() { return null; }
        /**
         * A fixed network name for every ad, unlike the SDK, which names the network that served
         * the ad.
         */
        public String getNetworkName() { return "stand-in"; }
        public String getNetworkPlacement() { return ""; }
        public String getPlacement() { return null; }
        public long getRequestLatencyMillis() { return latency; }
        public double getRevenue() { return 0.0; }
        public String getRevenuePrecision() { return "undefined"; }
        public AppLovinSdkUtils.Size getSize() { return new AppLovinSdkUtils.Size(0, 0); }
        public MaxAdWaterfallInfo getWaterfall() { return null; }
    }
}
