/*
 * A loader thread runs this: it builds an OkHttp request tagged with the task-list id and streams
 * the body to a file, posting progress through the handler. A non-2xx status, a bad request and an
 * I/O failure map to ErrorCodes.ERROR_STATUS, ERROR_REQUEST and ERROR_IO. finish removes the task
 * from the manager before reporting. target is volatile, so a change made from another thread is
 * seen when the run reads it.
 */
package jalvaDex.robPeDot.constantPrin.image.core;

import android.os.Handler;

import jalvaDex.robPeDot.constantPrin.image.HttpClient;
import jalvaDex.robPeDot.constantPrin.image.core.listener.Callback2;
import jalvaDex.robPeDot.constantPrin.image.core.target.ViewTarget;
import jalvaDex.robPeDot.constantPrin.image.download.ErrorCodes;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Loads a request's address into its temp file, moves it to the save path, posts the progress to the
 * listener and the view on the main thread, and reports the saved File (or the failure) to the callback.
 */
class LoadTask implements Runnable {

    final RequestManager manager;
    final LoadRequest request;
    volatile ViewTarget target;
    final Handler handler;
    /**
     * The last percent posted, from 0 to 100; a notifier is posted only when the whole-number
     * percent changes.
     */
    int progress;
    /**
     * When true, finish runs the callback on the current thread instead of posting it to the
     * handler.
     */
    private boolean blocking;

    LoadTask(RequestManager manager, LoadRequest request, ViewTarget target, Handler handler) {
        this.manager = manager;
        this.request = request;
        this.target = target;
        this.handler = handler;
    }

    void setBlocking(boolean blocking) {
        this.blocking = blocking;
    }

    boolean isTargetReleased(ViewTarget target) {
        return target.isCleared();
    }

    /** True when the view now belongs to another task list. */
    boolean isTargetReused(ViewTarget target) {
        // String.valueOf makes a null id and a null tag both "null", so a request with no id
        // counts an untagged view as not reused.
        return !String.valueOf(request.getKeyPrefix()).equals(String.valueOf(manager.getTargetTag(target)));
    }

    @Override
    public void run() {
        File saved = new File(request.getFilePath());
        String temp = request.getTempPath();
        // A null or empty temp path writes straight to the save path; file then equals saved and
        // the rename is skipped.
        File file = temp == null || temp.isEmpty() ? saved : new File(temp);
        try {
            // url() throws IllegalArgumentException for a malformed address, which goes to the
            // ERROR_REQUEST branch.
            Request.Builder builder = new Request.Builder().url(request.getTag()).tag(request.getKeyPrefix());
            Map<String, String> headers = request.getHeaders();
            if (headers != null) {
                for (Map.Entry<String, String> entry : headers.entrySet()) {
                    builder.header(entry.getKey(), entry.getValue());
                }
            }
            // try-with-resources closes the response, also on the early return for a non-2xx
            // status.
            try (Response response = HttpClient.execute(builder.build())) {
                if (!response.isSuccessful()) {
                    finish(null, ErrorCodes.ERROR_STATUS, response.toString());
                    return;
                }
                ResponseBody body = response.body();
                // contentLength is -1 when unknown; percent then stays 0, equal to the starting
                // progress, so no notifier is ever posted.
                long total = body.contentLength();
                // Both parents are created so the write and the later rename have a directory; a
                // failed mkdirs surfaces as an IOException from FileOutputStream.
                for (File f : new File[]{file, saved}) {
                    File parent = f.getAbsoluteFile().getParentFile();
                    if (parent != null) {
                        parent.mkdirs();
                    }
                }
                try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    long position = 0;
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                        position += n;
                        // For example, 8192 of 20000 bytes gives 40; the multiply is done in long,
                        // so large files don't overflow int.
                        int percent = total > 0 ? (int) (position * 100 / total) : 0;
                        if (percent != progress) {
                            progress = percent;
                            handler.post(new ProgressNotifier(this, position, total, percent));
                        }
                    }
                }
            }
            // renameTo can fail, e.g. when saved can't be replaced; the IOException then deletes
            // the temp file and reports ERROR_IO.
            if (file != saved && !file.renameTo(saved)) {
                throw new IOException(saved.getPath());
            }
            progress = 100;
            ViewTarget view = target;
            // target is read once into view, so the checks and the post all use the same view.
            if (view != null && !isTargetReleased(view) && !isTargetReused(view)) {
                handler.post(new ViewVisibilityTask(this, view));
            }
            finish(saved, 0, null);
        } catch (IllegalArgumentException e) {
            finish(null, ErrorCodes.ERROR_REQUEST, e.getMessage());
        } catch (IOException e) {
            // Removes the partial file; when no temp path was set, this is the save path itself.
            file.delete();
            finish(null, ErrorCodes.ERROR_IO, e.getMessage());
        }
    }

    /** Reports to the callback: at once when blocking, else on the main thread. */
    private void finish(final File file, final int code, final String message) {
        // Removed before reporting, so the manager no longer lists the task when the callback
        // runs.
        manager.removeTask(this);
        final Callback2 callback = request.getCallback();
        // With no callback, the outcome is dropped once the task is removed.
        if (callback == null) {
            return;
        }
        Runnable report = new Runnable() {
            @Override
            public void run() {
                if (file != null) {
                    callback.onSuccess(request, file);
                } else {
                    callback.onFailure(request, code, message);
                }
            }
        };
        if (blocking) {
            report.run();
        } else {
            handler.post(report);
        }
    }
}
