/*
 * Records where a finished download was saved, reading the file from the task's request rather
 * than the file argument; getFile() stays null until onFileReady runs, and failures are ignored.
 */
package jalvaDex.robPeDot.constantPrin.image.download;

import jalvaDex.robPeDot.constantPrin.iiadwllqtj.sxod6hmip.callback.FileCallback;

import java.io.File;

class FileCaptureListener implements FileCallback {

    private File downloadedFile = null;
    final DownloadManager manager;

    FileCaptureListener(DownloadManager dm) {
        manager = dm;
    }

    public File getFile() {
        return downloadedFile;
    }

    @Override
    public void onFileReady(DownloadTask downloadTask, File file) {
        downloadedFile = downloadTask.getRequest().getFile();
    }

    @Override
    public void onMessage(DownloadTask downloadTask, int code, String msg) {

    }
}
