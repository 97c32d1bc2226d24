/*
 * Runnable that, when run, passes a finished task and its file to the wrapped FileCallback's
 * onFileReady; the DispatchingListener given as owner is stored alongside.
 */
package jalvaDex.robPeDot.constantPrin.image.download;

import jalvaDex.robPeDot.constantPrin.iiadwllqtj.sxod6hmip.callback.FileCallback;

import java.io.File;

class CompletionNotifier implements Runnable {

    CompletionNotifier(
            DispatchingListener owner, FileCallback callback,
            DownloadTask task, File file) {
        this.owner = owner;
        this.callback = callback;
        this.task = task;
        this.file = file;
    }

    @Override
    public void run() {
        callback.onFileReady(task, file);
    }

    final FileCallback callback;
    final DownloadTask task;
    final File file;


    final DispatchingListener owner;
}
