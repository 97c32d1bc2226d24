/*
 * Mutable holder for one download: a name, the source URL, the target file, a FileCallback for the
 * outcome and a RangeCallback for progress. The constructor sets all five, and setters can replace
 * any of them without checks, so each may be null.
 */
package jalvaDex.robPeDot.constantPrin.image.download;

import jalvaDex.robPeDot.constantPrin.iiadwllqtj.sxod6hmip.callback.FileCallback;
import jalvaDex.robPeDot.constantPrin.iiadwllqtj.sxod6hmip.callback.RangeCallback;

import java.io.File;

public class DownloadRequest {

    private String url;

    private String name;

    private File file;

    private FileCallback listener;

    private RangeCallback callback;

    /**
     * name comes before url, unlike the field order; both are Strings, so swapping them still
     * compiles.
     */
    public DownloadRequest(String name, String url, File file, FileCallback fileCallback, RangeCallback progressCallback) {
        this.name = name;
        this.url = url;
        this.file = file;
        this.listener = fileCallback;
        this.callback = progressCallback;
    }

    public File getFile() {
        return file;
    }

    public void setListener(FileCallback fileCallback) {
        this.listener = fileCallback;
    }

    public void setCallback(RangeCallback progressCallback) {
        this.callback = progressCallback;
    }

    public String getName() {
        return this.name;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setName(String name) {
        this.name = name;
    }

    public RangeCallback getCallback() {
        return this.callback;
    }

    public String getUrl() {
        return this.url;
    }

    public FileCallback getListener() {
        return this.listener;
    }

    /**
     * FileCaptureListener reads this file when a download finishes, so changing it before then
     * changes what gets reported.
     */
    public void setFile(File file) {
        this.file = file;
    }
}
