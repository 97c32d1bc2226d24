/*
 * Looks up the request id in the owner's map of calls and cancels that OkHttp call; an id with no
 * entry is ignored.
 */
package valraRex.loopInstantiatedDispatch.rangeInte;

import okhttp3.Call;

/** Cancels one download. */
class CancelRequestTask implements Runnable {

    final HttpRequest owner;
    final int requestId;

    CancelRequestTask(HttpRequest owner, int requestId) {
        this.owner = owner;
        this.requestId = requestId;
    }

    @Override
    public void run() {
        Call call = owner.map.get(requestId);
        if (call != null) {
            call.cancel();
        }
    }
}
