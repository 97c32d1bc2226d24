package app.sdk.ad;

import jalvaDex.robPeDot.constantPrin.image.HttpHelper;
import jalvaDex.stackEfficient.filetype.FileUtils;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Image bytes for the splash screen: an http(s) URL through the image HTTP client, else a file path.
 * (Its root layout is registerProcedure.getRootLayout().)
 */
public final class AdResources {

    private AdResources() {
    }

    /** The bytes at url, or null when they can't be read. */
    public static byte[] loadImageBytes(String url) {
        if (url == null) {
            return null;
        }
        InputStream in = null;
        try {
            in = url.startsWith("http://") || url.startsWith("https://")
                    ? HttpHelper.fetchStream(url) : new FileInputStream(url);
            return FileUtils.toByteArray(in);
        } catch (IOException e) {
            return null;
        } finally {
            FileUtils.closeQuietly(in);
        }
    }
}
