/*
 * Shows a given percentage on a freshly attached view when run; unlike ProgressReport it applies
 * no cleared or stale check, and reads only the view and percentage.
 */
package jalvaDex.robPeDot.constantPrin.image.download;

import jalvaDex.robPeDot.constantPrin.image.core.target.ViewTarget;

class ProgressUpdater implements Runnable {

    ProgressUpdater(DownloadTask task,
                    ViewTarget progressCallback,
                    int progress) {
        this.task = task;
        this.progressCallback = progressCallback;
        this.progress = progress;
    }

    @Override
    public void run() {
        progressCallback.updateProgress(progress);
    }

    final DownloadTask task;
    final ViewTarget progressCallback;
    final int progress;
}
