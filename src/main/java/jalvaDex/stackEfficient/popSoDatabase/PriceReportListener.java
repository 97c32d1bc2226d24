/*
 * Receives the product details for a completed purchase and reports its price. It logs the price
 * and currency, records the price and the purchase's order ID through Analytics, and sends the
 * SKU, type, station, price and currency to EventBus. The purchase and the tag fields are set once
 * in the constructor and never change.
 */
package jalvaDex.stackEfficient.popSoDatabase;

import crypto.StringDecoder;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;

import jalvaDex.colEntiSi.intFoArchitecture.Analytics;
import jalvaDex.robPeDot.constantPrin.analytics.EventBus;
import jalvaDex.stackEfficient.filetype.AppLogger;

import java.util.List;

class PriceReportListener implements SkuDetailsResponseListener {
        final Purchase purchase;
        final String sku;
        final String type;
        final String station;
        final BillingPurchaseListener callback;
        PriceReportListener(BillingPurchaseListener cb, Purchase p, String sku1, String type1, String station1){
            this.callback = cb; this.purchase = p; this.sku = sku1; this.type = type1; this.station = station1;
        }

        @Override public void onSkuDetailsResponse(@NonNull BillingResult response, @Nullable List<SkuDetails> skus) {
            // Only the first entry of a non-empty list is used, and a null or empty list reports
            // nothing. The price in micros is divided by one million, so 1990000 micros gives
            // 1.99.
            if(skus!=null&&skus.size()>0){ SkuDetails d=skus.get(0); double price=d.getPriceAmountMicros()*1.0/1000000.0; AppLogger.info(boGame.getTag(), StringDecoder.decodeSalted((byte) 229, new byte[]{}, new byte[]{}) + price + StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) 229) + d.getPriceCurrencyCode()); Analytics.creationPerformanceMi(StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) 229), ""+price); Analytics.creationPerformanceMi(StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) 229), purchase.getOrderId()); EventBus.dispatchTrackEvent(sku, type, station, price, d.getPriceCurrencyCode()); }
        }
    }
