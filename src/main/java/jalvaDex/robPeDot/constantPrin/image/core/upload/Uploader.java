/*
 * Abstract contract for uploading: upload takes a request and a progress listener and returns a
 * string or throws IOException, while cancelUpload cancels a request.
 */
package jalvaDex.robPeDot.constantPrin.image.core.upload;

import jalvaDex.robPeDot.constantPrin.image.core.LoadRequest;
import jalvaDex.robPeDot.constantPrin.image.core.listener.ProgressListener;

import java.io.IOException;

public abstract class Uploader {

    public abstract void cancelUpload(LoadRequest request);

    public abstract String upload(LoadRequest request, ProgressListener listener) throws IOException;
}
