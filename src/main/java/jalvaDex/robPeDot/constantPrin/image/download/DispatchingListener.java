/*
 * Receives each download task's outcome on behalf of a DownloadManager and routes it to that
 * task's FileCallback. Each event first removes the task from the manager's callbacks,
 * progressListeners and tasks, locking on tasks for the last one. Blocking tasks get their
 * callback on the reporting thread; for other tasks it is posted to mainHandler.
 */
package jalvaDex.robPeDot.constantPrin.image.download;

import jalvaDex.robPeDot.constantPrin.iiadwllqtj.sxod6hmip.callback.FileCallback;

import java.io.File;

class DispatchingListener implements FileCallback {
    final DownloadManager manager;

    DispatchingListener(DownloadManager dm) {
        this.manager = dm;
    }

    @Override
    public void onFileReady(DownloadTask downloadTask, File file) {
        // remove() fetches and clears the callback in one step; null means no callback was
        // registered or it was already taken.
        FileCallback fc = (FileCallback) manager.callbacks.remove(downloadTask);
        manager.progressListeners.remove(downloadTask);
        synchronized (manager.tasks) {
            manager.tasks.remove(downloadTask);
        }
        if (fc != null) {
            if (downloadTask.isBlocking()) {
                fc.onFileReady(downloadTask, file);
            } else {
                manager.mainHandler.post(new CompletionNotifier(this, fc, downloadTask, file));
            }
        }
    }

    /**
     * Same cleanup as onFileReady; the code and message are forwarded through FailureDispatcher
     * for non-blocking tasks.
     */
    @Override
    public void onMessage(DownloadTask downloadTask, int code, String msg) {
        FileCallback fc = (FileCallback) manager.callbacks.remove(downloadTask);
        manager.progressListeners.remove(downloadTask);
        synchronized (manager.tasks) {
            manager.tasks.remove(downloadTask);
        }
        if (fc != null) {
            if (downloadTask.isBlocking()) {
                fc.onMessage(downloadTask, code, msg);
            } else {
                manager.mainHandler.post(new FailureDispatcher(this, fc, downloadTask, code, msg));
            }
        }
    }
}
