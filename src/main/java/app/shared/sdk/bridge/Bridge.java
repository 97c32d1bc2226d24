package app.shared.sdk.bridge;

import jalvaDex.stackEfficient.namFlushPixel.BridgeCallback;

/** Holds the mediator's listener on the engine bridge. */
public class Bridge {
    static BridgeCallback listener;

    public static void setListener(BridgeCallback callback) {
        listener = callback;
    }
}
