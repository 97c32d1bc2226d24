/*
 * Carries one progress report for a request and, when run, passes it on to the downloader's
 * progress method together with that downloader's id.
 */
package valraRex.loopInstantiatedDispatch.rangeInte;

/** Hands a download's progress to the engine. */
class ProgressCallback implements Runnable {

    final HttpRequest owner;
    final int requestId;
    final long received;
    final long done;
    final long total;

    ProgressCallback(HttpRequest owner, int requestId, long received, long done, long total) {
        this.owner = owner;
        this.requestId = requestId;
        this.received = received;
        this.done = done;
        this.total = total;
    }

    @Override
    public void run() {
        // The owner's id is read when the task runs, not when it is constructed.
        owner.reprPseSeq(owner.id, requestId, received, done, total);
    }
}
