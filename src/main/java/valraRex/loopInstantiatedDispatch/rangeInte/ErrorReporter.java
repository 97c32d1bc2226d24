package valraRex.loopInstantiatedDispatch.rangeInte;

/** Tells the engine that a download could not start. */
class ErrorReporter implements Runnable {

    final FileDownloadTask task;
    final String error;

    ErrorReporter(FileDownloadTask task, String error) {
        this.task = task;
        this.error = error;
    }

    @Override
    public void run() {
        task.owner.paEvent(task.owner.id, task.requestId, 0, error, null);
    }
}
