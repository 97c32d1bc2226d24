package jalvaDex.robPeDot.constantPrin.image.core;

import jalvaDex.robPeDot.constantPrin.image.core.listener.Callback2;
import jalvaDex.robPeDot.constantPrin.image.core.listener.ChunkProgressListener;

import java.net.URLConnection;
import java.util.Map;

/**
 * One load (or upload): the file at address goes through tempPath to savePath.
 * For an upload, savePath is the file sent and address the URL it goes to (getTag).
 */
public class LoadRequest {

    private final Map<String, String> headers;
    private final String id;
    private final String address;
    private final String savePath;
    private final String tempPath;
    private final Callback2 callback;
    private final ChunkProgressListener progressListener;
    private final Job sign;

    public LoadRequest(Map<String, String> headers, String id, String address, String savePath, String tempPath,
                       Callback2 callback, ChunkProgressListener progressListener, Job sign) {
        this.headers = headers;
        this.id = id;
        this.address = address;
        this.savePath = savePath;
        this.tempPath = tempPath;
        this.callback = callback;
        this.progressListener = progressListener;
        this.sign = sign;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    /** The task list id. */
    public String getKeyPrefix() {
        return id;
    }

    /** The URL. */
    public String getTag() {
        return address;
    }

    public String getFilePath() {
        return savePath;
    }

    String getTempPath() {
        return tempPath;
    }

    /** The MIME type that the file's name tells, or null. */
    public String getContentType() {
        return URLConnection.guessContentTypeFromName(savePath);
    }

    Callback2 getCallback() {
        return callback;
    }

    public ChunkProgressListener getProgressListener() {
        return progressListener;
    }
}
