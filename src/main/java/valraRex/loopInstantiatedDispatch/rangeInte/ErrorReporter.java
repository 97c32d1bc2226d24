package valraRex.loopInstantiatedDispatch.rangeInte;

/** Tells the engine that a download could not start, and gives its slot to the next queued one. */
class ErrorReporter implements Runnable {

    final FileDownloadTask task;
    final String error;

    ErrorReporter(FileDownloadTask task, String error) {
        this.task = task;
        this.error = error;
    }

    @Override
    public void run() {
        task.owner.running--;
        task.owner.drainPending();
        task.owner.paEvent(task.owner.id, task.requestId, 0, error, null);
    }
}
