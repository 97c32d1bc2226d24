/*
 * Runs on the main-thread handler of a MessageDispatcher and passes each delivered message's what
 * and obj fields to every registered listener, in list order.
 */
package jalvaDex.robPeDot.constantPrin.creationPerformanceMi;

import android.os.Handler;
import android.os.Message;

import androidx.annotation.NonNull;

class DispatchCallback implements Handler.Callback {
    final MessageDispatcher dispatcher;

    DispatchCallback(MessageDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    @Override
    public boolean handleMessage(@NonNull Message msg) {
        if (dispatcher.listeners == null || dispatcher.listeners.isEmpty()) {
            return false;
        }

        for (MessageListener listener : dispatcher.listeners) {
            listener.onMessage(msg.what, msg.obj);
        }

        // Returning false lets the Handler also run its own handleMessage after the listeners.
        return false;
    }
}
