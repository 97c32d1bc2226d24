/*
 * Default progress listener for asynchronous downloads: on each chunk it looks up the caller's
 * listener for the task and, if there is one, posts a ProgressReport with a percentage to the main
 * thread.
 */
package jalvaDex.robPeDot.constantPrin.image.download;

import jalvaDex.robPeDot.constantPrin.iiadwllqtj.sxod6hmip.callback.RangeCallback;

class ProgressRelay implements RangeCallback {

    ProgressRelay(
            DownloadManager manager) {
        this.manager = manager;
    }

    @Override
    public void onProgress(
            DownloadTask task,
            long downloaded, long total) {
        RangeCallback listener;
        listener = (RangeCallback) manager.progressListeners.get(task);
        if (listener != null) {
            int progress;
            // A zero total divides by 1 instead; 300 of 1200 gives 25.
            progress = ((int) (((float) downloaded / (float) (total != 0L ? total
                    : 1L)) * 100F));
            manager.mainHandler.post(new ProgressReport(this, task, progress,
                    listener, downloaded, total));
        }
    }

    private final DownloadManager manager;

}
