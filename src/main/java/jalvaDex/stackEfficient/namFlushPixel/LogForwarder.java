package jalvaDex.stackEfficient.namFlushPixel;

import jalvaDex.robPeDot.constantPrin.stringConstants.AppSettings;
import jalvaDex.robPeDot.constantPrin.StringPairCallback;

class LogForwarder implements StringPairCallback {
    @Override
    public void onResult(String data, String remoteData) {
        AppSettings.putCachedValue(data, remoteData);
    }
}
