/*
 * Passes each string pair received by this callback unchanged, in the same order, to
 * ConfigHelper.putCachedValue.
 */
package jalvaDex.stackEfficient.namFlushPixel;

import jalvaDex.robPeDot.constantPrin.stringConstants.ConfigHelper;
import jalvaDex.robPeDot.constantPrin.StringPairCallback;

class LogForwarder implements StringPairCallback {
    @Override
    public void onResult(String data, String remoteData) {
        ConfigHelper.putCachedValue(data, remoteData);
    }
}
