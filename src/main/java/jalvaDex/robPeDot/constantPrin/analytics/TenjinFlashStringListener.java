/*
 * Receives a string through the StringCallback interface, logs it, and reports it to Tenjin as a
 * named event when an SDK instance is available.
 */
package jalvaDex.robPeDot.constantPrin.analytics;

import crypto.StringDecoder;

import com.tenjin.android.TenjinSDK;

import jalvaDex.robPeDot.constantPrin.AppConfig;
import jalvaDex.stackEfficient.filetype.AppLogger;

class TenjinFlashStringListener implements jalvaDex.robPeDot.constantPrin.StringCallback {
    @Override
    public void onValue(String value) {
        // Logging runs before the SDK null check, so the value is logged even when no event is
        // sent.
        AppLogger.error(StringDecoder.decodeSeeded(new byte[]{},new byte[]{}, (byte) 'w'), StringDecoder.decodeKeyed(new byte[]{},(byte) 'w', new byte[]{}) + value);
        TenjinSDK sdk = TenjinHelper.getSdk();
        if (sdk != null) {
            sdk.eventWithName(value);
        }
    }
}
