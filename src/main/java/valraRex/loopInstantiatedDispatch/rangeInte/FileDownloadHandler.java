/*
 * Takes the HTTP response for one FileDownloadTask and streams its body either into a file or into
 * memory. Each chunk is reported through owner.reportProgress, and then owner.completeRequest is
 * called once. drainPending follows only a finish with no error text. The shared
 * HttpRequest.dmview map records, per fileKey, whether a file download had a known length.
 */
package valraRex.loopInstantiatedDispatch.rangeInte;

import crypto.StringDecoder;

import jalvaDex.stackEfficient.filetype.AppLogger;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * 文件下载处理
 */
class FileDownloadHandler implements Callback {
    final FileDownloadTask request;

    FileDownloadHandler(FileDownloadTask request) {
        this.request = request;
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        byte[] buffer = new byte[4096];
        InputStream input = null;
        FileOutputStream output = null;

        try {
            // Any status outside 200–206 inclusive ends the request with code -2 and the server's
            // message, and the body is closed here; the finally block then finds both streams
            // still null.
            if (response.code() < 200 || response.code() > 206) {
                request.owner.completeRequest(request.requestId, -2, response.message(), null);
                response.close();
                return;
            }
            long total = response.body().contentLength();
            // Only the first response for a fileKey with a directory path sets its dmview entry:
            // true when the body length is positive, false when OkHttp reports 0 or -1 for an
            // unknown length.
            if (request.directoryPath.length() > 0 && !HttpRequest.dmview.containsKey(request.fileKey)) {
                if (total > 0) {
                    HttpRequest.dmview.put(request.fileKey, true);
                } else {
                    HttpRequest.dmview.put(request.fileKey, false);
                }
            }

            // a partial file goes on only when the server sent the rest (206); a full body (200) replaces it
            long lost = response.code() == 206 ? request.existingLength : 0;

            input = response.body().byteStream();

            String errorText = null;

            // 保存到文件
            if (request.directoryPath.length() > 0) {
                // 判断原来是否已经缓存部分文件
                output = lost > 0
                        ? new FileOutputStream(request.targetFile, true)
                        : new FileOutputStream(request.targetFile, false);

                int len;
                while ((len = input.read(buffer)) != -1) {
                    // lost is the running byte count including any resumed prefix: with
                    // existingLength 1000 and a first read of 4096 bytes, progress gets len 4096
                    // and lost 5096, while total is only this body's length.
                    lost += len;
                    output.write(buffer, 0, len);
                    request.owner.reportProgress(request.requestId, len, lost, total);
                }
                output.flush();

                // targetFile is renamed onto request.directory's path unless that path is already
                // a directory; a plain file there is deleted first, and if that delete fails the
                // request ends with an error text and no drainPending.
                if (request.directory.exists()) {
                    if (request.directory.isDirectory()) {
                        errorText = null;
                    } else if (!request.directory.delete()) {
                        String absolutePath = request.directory.getAbsolutePath();
                        errorText = StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) 54) + absolutePath;
                    } else {
                        request.targetFile.renameTo(request.directory);
                    }
                } else {
                    request.targetFile.renameTo(request.directory);
                }

                if (errorText == null) {
                    request.owner.completeRequest(request.requestId, 0, null, null);
                    request.owner.drainPending();
                } else {
                    request.owner.completeRequest(request.requestId, 0, errorText, null);
                }
            } else {
                // 内存缓存
                ByteArrayOutputStream result = total > 0
                        ? new ByteArrayOutputStream((int) total)
                        : new ByteArrayOutputStream(4096);
                int len;
                while ((len = input.read(buffer)) != -1) {
                    lost += len;
                    result.write(buffer, 0, len);
                    request.owner.reportProgress(request.requestId, len, lost, total);
                }
                request.owner.completeRequest(request.requestId, 0, null, result.toByteArray());
                request.owner.drainPending();
            }
        } catch (IOException e) {
            // Read or write failures end the request with code 0 and the exception text, the same
            // shape onFailure uses.
            AppLogger.error(HttpRequest.TAG, e.getMessage());
            request.owner.completeRequest(request.requestId, 0, e.toString(), null);
        } finally {
            // Both streams are closed here on every path, and a failure while closing is only
            // logged.
            try {
                if (input != null) {
                    input.close();
                }
                if (output != null) {
                    output.close();
                }
            } catch (IOException e) {
                AppLogger.error(StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) 54), e.toString());
            }
        }
    }

    @Override
    public void onFailure(Call call, IOException e) {
        // A call that fails with no response reports code 0 and the exception text.
        request.owner.completeRequest(request.requestId, 0, e.toString(), null);
    }
}
