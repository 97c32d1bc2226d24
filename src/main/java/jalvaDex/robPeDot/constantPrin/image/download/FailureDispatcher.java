/*
 * Runnable that DispatchingListener posts to the main handler so a non-blocking task's failure
 * reaches its FileCallback on that thread; run() forwards the task, code and message captured at
 * construction.
 */
package jalvaDex.robPeDot.constantPrin.image.download;

import jalvaDex.robPeDot.constantPrin.iiadwllqtj.sxod6hmip.callback.FileCallback;

class FailureDispatcher implements Runnable {
    final DispatchingListener owner;

    final DownloadTask request;

    final FileCallback listener;

    final String message;

    final int failureCode;

    FailureDispatcher(DispatchingListener dispatchingListener, FileCallback fileCallback, DownloadTask downloadTask, int code, String msg) {
        owner = dispatchingListener;
        listener = fileCallback;
        request = downloadTask;
        failureCode = code;
        message = msg;
    }

    @Override
    public void run() {
        listener.onMessage(request, failureCode, message);
    }
}
