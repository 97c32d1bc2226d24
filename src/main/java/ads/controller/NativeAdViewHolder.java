/*
 * Holds the state of one native ad placement: the view it is drawn in, its text fields, a generic
 * data payload, its slot callback and container, and flags for loaded, ready, visible and enabled.
 * Callers fill it through setters as the ad loads and read it back when binding views. The one
 * method with logic, logAdLayout, turns the last touch on the ad view into fractions of the view's
 * width and height and sends them to analytics.
 */
package ads.controller;

import crypto.StringDecoder;

import android.view.ViewGroup;

import jalvaDex.colEntiSi.intFoArchitecture.Analytics;
import jalvaDex.stackEfficient.filetype.AppLogger;
import jalvaDex.stackEfficient.namFlushPixel.widget.TouchTargetLayout;

public class NativeAdViewHolder<T> {
    private static final String TAG = StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) 95);

    private TouchTargetLayout adView;
    private String advertiser;
    private String title;
    private String body;
    private String callToAction;
    private T data;
    private AdSlotBase callback;

    /**
     * Stays -1 until setPosition is called, so -1 marks a holder with no list position.
     */
    private int position = -1;

    /**
     * Only changed through setCount; nothing here increments it.
     */
    private int count = 0;
    private boolean loaded = false;
    private boolean visible = false;
    private boolean ready = false;
    private boolean enabled = false;
    /**
     * A negative value means no ratio has been set; any real ratio comes through setAspectRatio.
     */
    private double aspectRatio = -1;
    private ViewGroup container;

    public int getCount() {
        return count;
    }

    public ViewGroup getContainer() {
        return container;
    }

    public void setData(T data) {
        this.data = data;
    }

    public int getPosition() {
        return position;
    }

    public boolean getReady() {
        return ready;
    }

    public TouchTargetLayout getAdView() {
        return adView;
    }

    public String getAdvertiser() {
        // Returns "" instead of null so callers can bind the text without a null check; getTitle
        // and getCallToAction do the same, but getBody does not.
        return advertiser == null ? "" : advertiser;
    }

    public AdSlotBase getCallback() {
        return callback;
    }

    public void setCallToAction(String callToAction) {
        this.callToAction = callToAction;
    }

    public boolean getVisible() {
        return visible;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setReady(boolean ready) {
        this.ready = ready;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setLoaded(boolean loaded) {
        this.loaded = loaded;
    }

    public double getAspectRatio() {
        return aspectRatio;
    }

    public void setAdView(TouchTargetLayout adView) {
        this.adView = adView;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getTitle() {
        return title == null ? "" : title;
    }

    public void setAspectRatio(double aspectRatio) {
        this.aspectRatio = aspectRatio;
    }

    public T getData() {
        return data;
    }

    /**
     * Writes the same field as setEnabledFlag, so the two are interchangeable.
     */
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    // Logs the touch point inside the ad view and reports it as a fraction of the view's size.
    public void logAdLayout(int type) {
        // With no view attached, nothing is logged or reported.
        if (adView != null) {
            float touchX = adView.getTouchX();
            float touchY = adView.getTouchY();
            float viewX = adView.getX();
            float viewY = adView.getY();
            AppLogger.error(TAG, StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) 95) + touchX + StringDecoder.decodeKeyed(new byte[]{}, (byte) 95, new byte[]{}) + touchY + StringDecoder.decodeSalted((byte) 95, new byte[]{}, new byte[]{}) + viewX + StringDecoder.decodeSalted((byte) 95, new byte[]{}, new byte[]{}) + viewY);
            // Subtracting the view's own position gives the touch offset inside it: touch (150,
            // 80) on a view at (100, 50) gives (50, 30).
            float x = touchX - viewX;
            float y = touchY - viewY;
            // Continuing the example, a 200 by 60 view gives ratios 0.25 and 0.5; a zero width or
            // height makes float division yield infinity or NaN rather than throw.
            float xRatio = x / adView.getWidth();
            float yRatio = y / adView.getHeight();

            AppLogger.error(TAG, StringDecoder.decodeSalted((byte) 95, new byte[]{}, new byte[]{}) + x + StringDecoder.decodeKeyed(new byte[]{}, (byte) 95, new byte[]{}) + y + StringDecoder.decodeSalted((byte) 95, new byte[]{}, new byte[]{}) + adView.getWidth() + StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) 95) + adView.getHeight() + StringDecoder.decodeKeyed(new byte[]{}, (byte) 95, new byte[]{}) + xRatio + StringDecoder.decodeSalted((byte) 95, new byte[]{}, new byte[]{}) + yRatio);

            // The event string combines the label for the given ad type with both ratios.
            Analytics.creationPerformanceMi(StringDecoder.decodeKeyed(new byte[]{}, (byte) 95, new byte[]{}), StringDecoder.decodeSalted((byte) 95, new byte[]{}, new byte[]{}) + AdController.labelOf(type) + StringDecoder.decodeSalted((byte) 95, new byte[]{}, new byte[]{}) + xRatio + StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) 95) + yRatio);
        }
    }

    public void setEnabledFlag(boolean b) {
        this.enabled = b;
    }

    public String getBody() {
        return body;
    }

    public void setPosition(int i) {
        this.position = i;
    }

    public void setCallback(AdSlotBase nativeAdHomeCallback) {
        this.callback = nativeAdHomeCallback;
    }

    public void setContainer(ViewGroup containerAdSmall) {
        this.container = containerAdSmall;
    }

    public boolean getEnabled() {
        return enabled;
    }

    /**
     * Same value as getEnabled.
     */
    public boolean isEnabled() {
        return enabled;
    }

    public boolean getLoaded() {
        return loaded;
    }

    public void setAdvertiser(String advertiser) {
        this.advertiser = advertiser;
    }

    public String getCallToAction() {
        return callToAction == null ? "" : callToAction;
    }

    public void setVisible(boolean nativeAdViewVisibleInList) {
        this.visible = nativeAdViewVisibleInList;
    }
}
