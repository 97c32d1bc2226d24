package app.shared.sdk;

import java.util.ArrayList;
import java.util.List;

import jalvaDex.robPeDot.constantPrin.StringPairCallback;
import jalvaDex.stackEfficient.namFlushPixel.SdkErrorHandler;

/** The ad SDK's event listeners (string pairs such as config values) and its error handler. */
public class SdkEvents {
    static final List<StringPairCallback> listeners = new ArrayList<>();
    static SdkErrorHandler errorHandler;

    public static void addListener(StringPairCallback listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public static void removeListener(StringPairCallback listener) {
        listeners.remove(listener);
    }

    public static void setErrorHandler(SdkErrorHandler handler) {
        errorHandler = handler;
    }
}
