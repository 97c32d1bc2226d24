/*
 * Carries one progress snapshot to the main thread. When run, it first updates the task's view
 * target, which the task skips if cleared or stale, then calls the caller's RangeCallback with the
 * raw byte counts.
 */
package jalvaDex.robPeDot.constantPrin.image.download;

import jalvaDex.robPeDot.constantPrin.iiadwllqtj.sxod6hmip.callback.RangeCallback;

class ProgressReport implements Runnable {

    ProgressReport(
            ProgressRelay relay, DownloadTask task,
            int progress, RangeCallback listener,
            long downloaded, long total) {
        this.relay = relay;
        this.task = task;
        this.progress = progress;
        this.listener = listener;
        this.downloaded = downloaded;
        this.total = total;

    }

    @Override
    public void run() {
        task.reportProgress(progress);
        listener
                .onProgress(task, downloaded, total);
    }

    private final DownloadTask task;
    private final int progress;
    private final RangeCallback listener;
    private final long downloaded;
    private final long total;

    final ProgressRelay relay;
}
