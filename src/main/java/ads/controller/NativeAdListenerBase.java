/*
 * Adapts the SDK's native ad listener events into three abstract hooks that carry integer slot and
 * type arguments. Each listener is bound to one controller, one slot number and the loader that
 * produced the ad; subclasses supply the actual handling.
 */
package ads.controller;

import crypto.StringDecoder;

import androidx.annotation.Nullable;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;

import jalvaDex.stackEfficient.filetype.AppLogger;

abstract class NativeAdListenerBase extends MaxNativeAdListener {

    final AdController owner;
    private final MaxNativeAdLoader loader;
    private final int slot;

    public NativeAdListenerBase(AdController owner, int slot, MaxNativeAdLoader nativeAdLoader) {
        this.owner = owner;
        this.slot = slot;
        this.loader = nativeAdLoader;
    }

    public abstract void onAdReady(int slot, int type, MaxAd ad, MaxNativeAdLoader loader);

    abstract public void onAdClicked(int slot, int type, MaxAd ad);

    public abstract void onAdFailed(MaxError error, int slot, int type);

    @Override
    public void onNativeAdClicked(MaxAd ad) {
        // The looked-up value for this ad goes first, and the listener's own slot field is passed
        // as the type argument.
        onAdClicked(owner.findValueForAd(slot, ad), slot, ad);
    }

    @Override
    public void onNativeAdLoadFailed(String adUnitId, MaxError error) {
        // Passes 0 as the slot argument and this listener's slot field as the type argument;
        // adUnitId is dropped.
        onAdFailed(error, 0, slot);
    }

    @Override
    public void onNativeAdLoaded(@Nullable MaxNativeAdView nativeAdView, MaxAd ad) {
        // Hands the loader along so the subclass can render or destroy through it; logging happens
        // after the hook returns.
        onAdReady(0, slot, ad, loader);
        AppLogger.error(AdController.logTag5, slot + StringDecoder.decodeSalted((byte) 113, new byte[]{}, new byte[]{}) + ad.getNetworkName());

    }

}
