/*
 * Callback contract reporting either a ready file for a download task or a message paired with an
 * integer value.
 */
package jalvaDex.robPeDot.constantPrin.iiadwllqtj.sxod6hmip.callback;

import jalvaDex.robPeDot.constantPrin.image.download.DownloadTask;

import java.io.File;

public interface FileCallback {
    void onFileReady(DownloadTask task, File file);

    void onMessage(DownloadTask task, int denominator, String message);
}
