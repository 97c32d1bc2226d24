/*
 * Carries integer-typed messages with an optional payload from the calling thread to listeners on
 * the main thread. postMessage queues a Message on a Handler bound to the main Looper, and
 * DispatchCallback later reads the shared listeners list and calls each listener. Listeners are
 * added and removed here, and the shared instance comes from DispatcherHolder.
 */
package jalvaDex.robPeDot.constantPrin.creationPerformanceMi;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import crypto.StringDecoder;
import jalvaDex.stackEfficient.filetype.AppLogger;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class MessageDispatcher {

    private static final String TAG = "";
    private Handler handler;
    /**
     * Stays null until the first addListener call; DispatchCallback and removeListener both handle
     * the null case.
     */
    List<MessageListener> listeners;

    MessageDispatcher() {

        if (handler == null) {
            handler = new Handler(Looper.getMainLooper(), new DispatchCallback(this));
        }

    }

    public static MessageDispatcher getInstance() {
        return DispatcherHolder.INSTANCE;
    }

    public void postMessage(int type, Object target) {
        if (handler != null) {
            Message msg = handler.obtainMessage();
            msg.what = type;
            msg.obj = target;
            handler.sendMessage(msg);
        } else {
            AppLogger.info(TAG, StringDecoder.decodeMiddleKey(new byte[]{}, (byte) 94,
                    new byte[]{}));
        }
    }

    public boolean addListener(MessageListener listener) {
        if (listeners == null) {
            // DispatchCallback iterates over a snapshot of this list, so listeners added or
            // removed during dispatch don't disturb the loop.
            listeners = new CopyOnWriteArrayList<>();
        }
        if (listener == null) {
            AppLogger.error(TAG, StringDecoder.decodeMiddleKey(new byte[]{},
                    (byte) 94, new byte[]{}));
            return false;
        }
        // A listener already present is not added again, and the call returns false.
        if (listeners.contains(listener)) {
            return false;
        }
        return listeners.add(listener);
    }

    public boolean removeListener(MessageListener listener) {
        boolean result = false;
        if (listener != null && listeners != null) {
            result = listeners.remove(listener);
        }
        return result;
    }

}
