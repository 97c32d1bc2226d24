/*
 * Logs the event name and sends it to Tenjin as a named event whenever an SDK instance exists,
 * with no readiness check. A null SDK drops both the log and the event.
 */
package jalvaDex.robPeDot.constantPrin.analytics;

import crypto.StringDecoder;

import com.tenjin.android.TenjinSDK;

import jalvaDex.stackEfficient.filetype.AppLogger;

import java.util.function.Consumer;

class TenjinEventConsumer implements Consumer<String> {
    @Override
    public void accept(String eventName) {
        TenjinSDK sdk = TenjinHelper.getSdk();
        if (sdk != null) {
            AppLogger.error(StringDecoder.decodeSeeded(new byte[]{},new byte[]{}, (byte) 'x'), StringDecoder.decodeKeyed(new byte[]{},(byte) 'x', new byte[]{}) + eventName);
            sdk.eventWithName(eventName);
        }
    }
}
