/*
 * Looks up the device advertising ID and returns it through the first slot of a caller-owned
 * array. It logs the result on success, or the exception message on failure.
 */
package jalvaDex.robPeDot.constantPrin;

import crypto.StringDecoder;

import android.content.Context;
import android.text.TextUtils;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import jalvaDex.stackEfficient.filetype.AppLogger;

class AdIdFetcher implements Runnable {

    final Context context;
    /**
     * The caller owns this array and reads it after run finishes. Only index 0 is written, so the
     * array needs at least one element.
     */
    final String[] adIdHolder;

    AdIdFetcher(Context context, String[] adIdHolder) {
        this.context = context;
        this.adIdHolder = adIdHolder;
    }

    @Override
    public void run() {
        try {
            AdvertisingIdClient.Info adInfo = AdvertisingIdClient.getAdvertisingIdInfo(context);
            // TextUtils.isEmpty is true for both null and empty, so a successful lookup never
            // leaves null in the slot.
            adIdHolder[0] = TextUtils.isEmpty(adInfo.getId()) ? "" : adInfo.getId();
            AppLogger.error(StringDecoder.decodeSeeded(new byte[]{},new byte[]{}, (byte) '$'), StringDecoder.decodeSeeded(new byte[]{},new byte[]{}, (byte) '$') + adIdHolder[0]);
        } catch (Exception localException) {
            AppLogger.info(StringDecoder.decodeSeeded(new byte[]{},new byte[]{}, (byte) '$'), localException.getMessage());
        }
    }
}
