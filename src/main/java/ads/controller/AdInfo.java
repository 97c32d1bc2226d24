package ads.controller;

import com.applovin.mediation.MaxAd;

public class AdInfo {

    private String adUnitId;
    private String placement;
    private MaxAd ad;

    public void setAdUnitId(String adUnitId) { this.adUnitId = adUnitId; }

    public void setPlacement(String placement) { this.placement = placement; }
    public MaxAd getAd() {
        return this.ad;
    }
    public String getAdUnitId() {
        return this.adUnitId;
    }
    public String getPlacement() {
        return this.placement;
    }
    public void setAd(MaxAd ad) { this.ad = ad; }

    // the record fields (formerly AdInfo.2.java)
    private String title;
    private String creativeId;
    private String label;
    private String adType;
    private String networkName;
    private String adId;
    private String imageUrl;
    private String url;
    private String currency;
    private String requestId;
    private String sessionId;
    private String errorMessage;
    private long   timestamp;
    private double revenue;
    private int    priority;
    private int    level;

    /** Returns the application item image url. */
    public String getImageUrl() {
        return imageUrl;
    }

    /** Returns the application item label. */
    public String getLabel() {
        return label;
    }

    /** Sets the application session id. */
    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }


    /** Returns the application item ad type. */
    public String getAdType() {
        return adType;
    }

    /** Returns the application item revenue. */
    public double getRevenue() {
        return revenue;
    }

    /** Returns the application item request id. */
    public String getRequestId() {
        return requestId;
    }

    /** Returns the application session id. */
    public String getSessionId() {
        return sessionId;
    }

    /** Returns the application item url. */
    public String getUrl() {
        return url;
    }

    /** Sets the application item currency. */
    public void setCurrency(String currency) {
        this.currency = currency;
    }

    /** Returns the application item priority. */
    public int getPriority() {
        return priority;
    }

    /** Sets the application item image url. */
    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    /** Sets the application item label. */
    public void setLabel(String label) {
        this.label = label;
    }

    /** Sets the application item request id. */
    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }


    /** Sets the application item adId. */
    public void setAdId(String adId) {
        this.adId = adId;
    }

    /** Returns the application item title. */
    public String getTitle() {
        return title;
    }


    /** Sets the application item url. */
    public void setUrl(String url) {
        this.url = url;
    }

    /** Returns the application item adId. */
    public String getAdId() {
        return adId;
    }

    /** Sets the application item timestamp. */
    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }


    /** Returns the application item creative id. */
    public String getCreativeId() {
        return creativeId;
    }

    /** Sets the application item priority. */
    public void setPriority(int priority) {
        this.priority = priority;
    }

    /** Sets the application item level. */
    public void setLevel(int level) {
        this.level = level;
    }

    /** Sets the application item error message. */
    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    /** Returns the application item currency. */
    public String getCurrency() {
        return currency;
    }

    /** Sets the application item adType. */
    public void setAdType(String adType) {
        this.adType = adType;
    }

    /** Sets the application item revenue. */
    public void setRevenue(double revenue) {
        this.revenue = revenue;
    }


    /** Sets the application item creative id. */
    public void setCreativeId(String creativeId) {
        this.creativeId = creativeId;
    }

    /** Returns the application item network name. */
    public String getNetworkName() {
        return networkName;
    }

    /** Returns the application item level. */
    public int getLevel() {
        return level;
    }

    /** Returns the application item timestamp. */
    public long getTimestamp() {
        return timestamp;
    }

    /** Sets the application item title. */
    public void setTitle(String title) {
        this.title = title;
    }

    /** Returns the application item error message. */
    public String getErrorMessage() {
        return errorMessage;
    }

    /** Sets the application item network name. */
    public void setNetworkName(String networkName) {
        this.networkName = networkName;
    }
}
