/*
 * Central entry point for file downloads, kept as one instance per process that holds only the
 * application context. setConfig must run before any download, or checkInitialized throws
 * IllegalStateException. Asynchronous download calls skip a name and url pair already in the tasks
 * list, resolve a target file, build a DownloadRequest carrying the shared default listeners,
 * record the caller's own callbacks in maps keyed by the new task, then submit it to the
 * configured executor. downloadSync builds a task with a FileCaptureListener, runs it on the
 * calling thread and returns the captured file. taskTags links a view target's hash to a task name
 * so a task can tell whether a view still belongs to it.
 */
package jalvaDex.robPeDot.constantPrin.image.download;

import crypto.StringDecoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import jalvaDex.robPeDot.constantPrin.image.core.target.ViewTarget;
import jalvaDex.robPeDot.constantPrin.iiadwllqtj.sxod6hmip.callback.FileCallback;
import jalvaDex.robPeDot.constantPrin.iiadwllqtj.sxod6hmip.callback.RangeCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DownloadManager {

    // types 0, 1 and 2 get their own subdirectory, any other type uses the base directory
    private File resolveFile(String url, int type) {
        File dir = config.getDirectory();
        if (type == 0)
            dir = new File(dir.getAbsolutePath() + File.separator
                    + StringDecoder.decodeKeyed(
                    new byte[]{
                    },
                    (byte)57,
                    new byte[]{
                                    }));
        else if (type == 1)
            dir = new File(dir.getAbsolutePath() + File.separator
                    + StringDecoder.decodeSalted((byte)57,
                    new byte[]{
                    },
                    new byte[]{
                                    }));
        else if (type == 2) {
            dir = new File(dir.getAbsolutePath() + File.separator
                    + StringDecoder.decodeKeyed(
                    new byte[]{
                        },
                    (byte)57,
                    new byte[]{
                                })
            );
        }

        // mkdirs also creates missing parent directories; its boolean result is ignored, so a
        // directory that can't be made shows up as an IOException when DownloadTask opens the
        // file.
        if (!dir.exists()) {
            dir.mkdirs();
        }
        String fileName = generateFileName(url);
        return new File(dir, fileName);
    }

    /**
     * Creates the instance on the first call only; later calls ignore their context argument. The
     * constructor keeps the application context, so the shared instance doesn't hold on to an
     * Activity.
     */
    public static DownloadManager getInstance(Context context) {
        if (instance == null) instance = new DownloadManager(context);
        return instance;
    }


    private DownloadManager(Context context) {
        appContext = context.getApplicationContext();
    }

    /**
     * Matches on exact name and url; a null name is compared as the empty string, so null and ""
     * count as the same name. The url must be non-null, and callers hold the tasks lock.
     */
    private boolean containsTask(String name, String url) {
        if (name == null) name = "";
        for (DownloadTask task : tasks) {
            DownloadRequest request = task.getRequest();
            if (name.equals(request.getName())
                    && url.equals(request.getUrl())) {
                return true;
            }
        }
        return false;
    }

    /**
     * The url hash, the decoded middle part and the current milliseconds are concatenated, so a
     * url hashing to -5 at time 1000 gives "-5", that part, then "1000". The timestamp keeps
     * repeated downloads of one url from sharing a file unless they run within the same
     * millisecond.
     */
    private String generateFileName(String url) {
        String name = url.hashCode()
                + StringDecoder.decodeKeyed(new byte[]{
               }, (byte)57,
                new byte[]{
                        })
                + System.currentTimeMillis();
        return name;
    }

    private void checkInitialized() {
        if (config == null)
            throw new IllegalStateException(StringDecoder.decodeSeeded(
                    new byte[]{
                         },
                    new byte[]{
                              },
                    (byte) 57));
    }


    public void download(int downloadType, String name, String url,
                         FileCallback callback) {
        download(downloadType, name, url, callback, null);
    }


    /**
     * Rejects null; once a config is set, checkInitialized stops throwing.
     */
    public synchronized void setConfig(CacheConfig config) {
        if (config == null)
            throw new IllegalArgumentException(StringDecoder.decodeSalted(
                    (byte) 57,
                    new byte[]{
                    },
                    new byte[]{
                                    }));
        this.config = config;
    }

    /**
     * Hands a view to a download already in progress with the same name and url; only the first
     * match is used, and nothing happens if none matches.
     */
    public void attachProgressCallback(String name, String url,
                                        ViewTarget progressCallback) {
        checkInitialized();
        synchronized (tasks) {
            if (name == null) name = "";
            for (DownloadTask task : tasks) {
                DownloadRequest request = task.getRequest();
                if (name.equals(request.getName())
                        && url.equals(request.getUrl())) {
                    // The tag is stored before attaching, so the task's staleness check already
                    // sees its own name when the next report arrives.
                    setTaskTag(progressCallback, request.getName());
                    task.attachProgressCallback(progressCallback, mainHandler);
                    break;
                }
            }
        }
    }

    /**
     * One tag per target hash: tagging a view again replaces its old name, so a view reused for
     * download "b" makes task "a" see it as stale and stop updating it.
     */
    public void setTaskTag(ViewTarget target, String name) {
        taskTags.put(target.targetHashCode(), name);
    }

    public void removeTaskTag(ViewTarget target) {
        taskTags.remove(target.targetHashCode());
    }

    /**
     * Type 3 matches none of the subdirectory cases in resolveFile, so the file lands in the
     * configured base directory.
     */
    public File downloadSync(String name, String url) {
        File file = resolveFile(url, 3);
        return downloadSync(file, name, url);
    }


    public String getTaskTag(ViewTarget target) {
        return taskTags.get(target.targetHashCode());
    }

    public File downloadSync(File file, String name, String url) {
        return downloadSync(file, name, url, null);
    }

    public void download(int downloadType, String name, String url,
                         FileCallback callback, RangeCallback progressListener) {
        download(downloadType, name, url, null, callback, progressListener);
    }

    /**
     * A call whose name and url match a task still in the list is dropped, callback included. The
     * request always carries the shared default listeners; the caller's callbacks go into the maps
     * keyed by the new task, where ProgressRelay finds the progress listener.
     */
    public void download(int downloadType, final String name, final String url,
                         final ViewTarget token, final FileCallback callback,
                         RangeCallback progressListener) {
        checkInitialized();
        synchronized (tasks) {
            if (!containsTask(name, url)) {
                File file = resolveFile(url, downloadType);
                DownloadRequest request = new DownloadRequest(name, url, file,
                        defaultCallback, defaultProgressListener);
                DownloadTask task = new DownloadTask(request, this, token);
                tasks.add(task);
                if (callback != null) callbacks.put(task, callback);
                if (progressListener != null)
                    progressListeners.put(task, progressListener);
                if (token != null) {
                    setTaskTag(token, request.getName());
                }
                // Submitted last, so the worker can't report before the maps hold this task's
                // callbacks.
                config.getExecutor().execute(task);
            }
        }
    }

    public File downloadSync(File file, String name, String url,
                             RangeCallback progressListener) {
        return downloadSync(file, name, url, null, progressListener);
    }

    /**
     * Runs the download on the calling thread and returns once it ends. The task is not added to
     * tasks, so it escapes the duplicate check and attachProgressCallback can't reach it. Here
     * progressListener is the request's own RangeCallback, so it is called directly on this thread
     * per chunk rather than through ProgressRelay.
     */
    public File downloadSync(File file, String name, String url, ViewTarget token, RangeCallback progressListener) {
        checkInitialized();
        FileCaptureListener callback = new FileCaptureListener(this);
        DownloadRequest request = new DownloadRequest(name, url, file, callback,
                progressListener);
        DownloadTask task = new DownloadTask(request, this, token);
        task.setBlocking(true);
        callbacks.put(task, callback);
        if (progressListener != null)
            progressListeners.put(task, progressListener);
        task.run();
        // Returns the file recorded by the FileCaptureListener.
        return callback.getFile();
    }

    private CacheConfig config;
    private Context appContext;
    /**
     * In-flight asynchronous tasks; code here reads and changes the list only while synchronized
     * on the list itself.
     */
    List<DownloadTask> tasks = new ArrayList<DownloadTask>();
    Map<DownloadTask, FileCallback> callbacks = Collections
            .synchronizedMap(new HashMap<DownloadTask, FileCallback>());
    Map<DownloadTask, RangeCallback> progressListeners = Collections
            .synchronizedMap(new HashMap<DownloadTask, RangeCallback>());
    /**
     * Runs posted work on the main thread; used for progress delivery and tag removal.
     */
    Handler mainHandler = new Handler(Looper.getMainLooper());
    private Map<Integer, String> taskTags = Collections
            .synchronizedMap(new HashMap<Integer, String>());

    /**
     * Shared by every asynchronous request; both are built with this manager, and ProgressRelay
     * uses it to find per-task listeners and the main handler.
     */
    private FileCallback defaultCallback = new DispatchingListener(this);
    private RangeCallback defaultProgressListener = new ProgressRelay(this);

    private static DownloadManager instance;
}
