/*
 * Presents an AdInfo record as an AppLovin MaxAd, so code that expects a MaxAd can read this
 * controller's ad data. Most getters forward directly to one AdInfo getter, sometimes under a
 * different meaning. getAdValue returns empty strings, and getNativeAd and getWaterfall return
 * null. getFormat maps the ad type string to a MaxAdFormat, and toString builds its text from the
 * network placement, unit id, format label and network name.
 */
package ads.controller;

import crypto.StringDecoder;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdWaterfallInfo;
import com.applovin.mediation.nativeAds.MaxNativeAd;
import com.applovin.sdk.AppLovinSdkUtils;

import jalvaDex.stackEfficient.filetype.AppLogger;

class MaxAdWrapper implements MaxAd {

    final AdController adapter;
    /**
     * The only source of ad data; each getter reads it at call time, and the wrapper keeps no
     * copy.
     */
    final AdInfo adData;

    MaxAdWrapper(AdController adapter, AdInfo adData) {
        this.adapter = adapter;
        this.adData = adData;
    }

    /**
     * Reports the AdInfo request id as the ad review creative id.
     */
    @Nullable
    @Override
    public String getAdReviewCreativeId() {
        return adData.getRequestId();
    }

    @Override
    public String getAdUnitId() {
        return adData.getAdId();
    }

    /**
     * Any key yields an empty string.
     */
    @Override
    public String getAdValue(final String s) {
        return "";
    }

    /**
     * The second argument is not used as a fallback either, so the result is empty for every key.
     */
    @Override
    public String getAdValue(final String s, final String s1) {
        return "";
    }

    @Nullable
    @Override
    public String getCreativeId() {
        return adData.getCreativeId();
    }

    /**
     * The DSP id is taken from the AdInfo image URL.
     */
    @Nullable
    @Override
    public String getDspId() {
        return adData.getImageUrl();
    }

    /**
     * The DSP name is taken from the AdInfo label.
     */
    @Nullable
    @Override
    public String getDspName() {
        return adData.getLabel();
    }

    @Override
    public MaxAdFormat getFormat() {
        // Logs the raw ad type before it is mapped.
        AppLogger.error(AdController.logTag5, StringDecoder.decodeKeyed(new byte[] {}, (byte) 122, new byte[] {}) + adData.getAdType());
        // If getAdType returns null, the hashCode call below throws NullPointerException.
        String format = adData.getAdType();
        // 7 falls through to NATIVE
        int index = 7;
        // Narrows by hashCode, then confirms with equals, because different strings can share a
        // hash. A hash hit whose string differs sets -1, the same as no hit.
        switch (format.hashCode()) {
            case -2053424887:
                if (format.equals(StringDecoder.decodeSalted((byte) 122, new byte[] {}, new byte[] {}))) {
                    index = 2;
                    break;
                }
                index = -1;
                break;
            // On a match, this case leaves index at its starting value, so this type is reported
            // as NATIVE.
            case -1999289321:
                if (format.equals(StringDecoder.decodeKeyed(new byte[] {}, (byte) 122, new byte[] {}))) {
                    break;
                }
                index = -1;
                break;
            case -75156533:
                if (format.equals(StringDecoder.decodeSalted((byte) 122, new byte[] {}, new byte[] {}))) {
                    index = 4;
                    break;
                }
                index = -1;
                break;
            case 2374915:
                if (format.equals(StringDecoder.decodeKeyed(new byte[] {}, (byte) 122, new byte[] {}))) {
                    index = 1;
                    break;
                }
                index = -1;
                break;
            case 69823676:
                if (format.equals(StringDecoder.decodeSeeded(new byte[] {}, new byte[] {}, (byte) 122))) {
                    index = 3;
                    break;
                }
                index = -1;
                break;
            case 543046670:
                if (format.equals(StringDecoder.decodeSeeded(new byte[] {}, new byte[] {}, (byte) 122))) {
                    index = 5;
                    break;
                }
                index = -1;
                break;
            case 1654540619:
                if (format.equals(StringDecoder.decodeKeyed(new byte[] {}, (byte) 122, new byte[] {}))) {
                    index = 6;
                    break;
                }
                index = -1;
                break;
            case 1951953708:
                if (format.equals(StringDecoder.decodeSeeded(new byte[] {}, new byte[] {}, (byte) 122))) {
                    index = 0;
                    break;
                }
                index = -1;
                break;
            default:
                index = -1;
                break;
        }
        // Turns the index into a format; -1 reaches default, so unknown types are also reported as
        // NATIVE. For example, a type with hash 2374915 that equals its constant gets index 1 and
        // returns MREC.
        switch (index) {
            case 0:
                return MaxAdFormat.BANNER;
            case 1:
                return MaxAdFormat.MREC;
            case 2:
                return MaxAdFormat.LEADER;
            case 3:
                return MaxAdFormat.INTERSTITIAL;
            case 4:
                return MaxAdFormat.APP_OPEN;
            case 5:
                return MaxAdFormat.REWARDED;
            case 6:
                return MaxAdFormat.REWARDED_INTERSTITIAL;
            case 7:
                return MaxAdFormat.NATIVE;
            default:
                return MaxAdFormat.NATIVE;
        }
    }

    @Nullable
    @Override
    public MaxNativeAd getNativeAd() {
        return null;
    }

    @Override
    public String getNetworkName() {
        return adData.getNetworkName();
    }

    /**
     * The network placement is taken from the AdInfo title.
     */
    @Override
    public String getNetworkPlacement() {
        return adData.getTitle();
    }

    @Override
    public String getPlacement() {
        return adData.getPlacement();
    }

    /**
     * Returns the AdInfo timestamp as the request latency, with no conversion.
     */
    @Override
    public long getRequestLatencyMillis() {
        return adData.getTimestamp();
    }

    @Override
    public double getRevenue() {
        return adData.getRevenue();
    }

    /**
     * The revenue precision is the AdInfo currency string.
     */
    @Override
    public String getRevenuePrecision() {
        return adData.getCurrency();
    }

    /**
     * Width comes from getLevel and height from getPriority.
     */
    @Override
    public AppLovinSdkUtils.Size getSize() {
        return new AppLovinSdkUtils.Size(adData.getLevel(), adData.getPriority());
    }

    /**
     * No waterfall information is provided, so this returns null.
     */
    @Override
    public MaxAdWaterfallInfo getWaterfall() {
        return null;
    }

    @NonNull
    @Override
    public String toString() {
        // Calls getFormat, so each toString also writes getFormat's log entry and throws if the ad
        // type is null.
        return StringDecoder.decodeSeeded(new byte[] {}, new byte[] {}, (byte) 122) + getNetworkPlacement() + StringDecoder.decodeSeeded(new byte[] {}, new byte[] {}, (byte) 122) + getAdUnitId() + StringDecoder.decodeSeeded(new byte[] {}, new byte[] {}, (byte) 122) + getFormat().getLabel() + StringDecoder.decodeKeyed(new byte[] {}, (byte) 122, new byte[] {}) + getNetworkName() + StringDecoder.decodeSalted((byte) 122, new byte[] {}, new byte[] {});
    }
}
