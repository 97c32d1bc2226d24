/*
 * Callback contract reporting a download task's progress as a done count against a range total.
 */
package jalvaDex.robPeDot.constantPrin.iiadwllqtj.sxod6hmip.callback;

import jalvaDex.robPeDot.constantPrin.image.download.DownloadTask;

public interface RangeCallback {

    void onProgress(DownloadTask task, long done, long rangeTotal);

}
