/*
 * Reports an ad revenue event to Tenjin as an ad impression. The AppLovin or TopOn call is chosen
 * by comparing the event's network name with strings decoded at runtime. The branch taken is
 * logged, and the raw adObject is passed on unchanged.
 */
package jalvaDex.robPeDot.constantPrin.analytics;

import crypto.StringDecoder;

import com.tenjin.android.TenjinSDK;

import jalvaDex.stackEfficient.filetype.AppLogger;

import java.util.function.Consumer;

class AdImpressionConsumer implements Consumer<AdRevenueEvent> {
    @Override
    public void accept(AdRevenueEvent value) {
        TenjinSDK sdk = TenjinHelper.getSdk();
        // equals is called on the network field, so it must be non-null. A name that matches
        // neither branch is ignored without logging.
        if (value.network.equals(StringDecoder.decodeSeeded(new byte[]{},new byte[]{}, (byte) 'w'))) {
            sdk.eventAdImpressionAppLovin(value.adObject);
            AppLogger.error(StringDecoder.decodeSeeded(new byte[]{},new byte[]{}, (byte) 'w'), StringDecoder.decodeSeeded(new byte[]{},new byte[]{}, (byte) 'w'));
        }
        else if (value.network.equals(StringDecoder.decodeSeeded(new byte[]{},new byte[]{}, (byte) 'w'))) {
            sdk.eventAdImpressionTopOn(value.adObject);
            AppLogger.error(StringDecoder.decodeSeeded(new byte[]{},new byte[]{}, (byte) 'w'), StringDecoder.decodeKeyed(new byte[]{},(byte) 'w', new byte[]{}));
        }
    }
}
