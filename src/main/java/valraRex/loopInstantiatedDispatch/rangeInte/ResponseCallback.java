/*
 * Carries one finished request's status code, error text and body bytes, and when run hands them
 * with the downloader's id to its result method.
 */
package valraRex.loopInstantiatedDispatch.rangeInte;

/** Hands a download's result to the engine. */
class ResponseCallback implements Runnable {

    final HttpRequest owner;
    final int requestId;
    final int code;
    final String error;
    final byte[] data;

    ResponseCallback(HttpRequest owner, int requestId, int code, String error, byte[] data) {
        this.owner = owner;
        this.requestId = requestId;
        this.code = code;
        this.error = error;
        this.data = data;
    }

    @Override
    public void run() {
        // The owner's id is read at run time, and the body array is passed on as this task holds
        // it.
        owner.paEvent(owner.id, requestId, code, error, data);
    }
}
