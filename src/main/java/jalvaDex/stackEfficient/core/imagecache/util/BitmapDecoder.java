package jalvaDex.stackEfficient.core.imagecache.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import jalvaDex.robPeDot.constantPrin.image.core.compress.ImageCompressor;

/**
 * Decodes image bytes into a bitmap sampled down to fit a maximum size.
 */
public final class BitmapDecoder {

    private BitmapDecoder() {
    }

    /** A maximum of 0 or less leaves that side unbounded; null when the bytes are no image. */
    public static Bitmap decodeSampled(byte[] data, int offset, int length, int maxWidth, int maxHeight) {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        if (maxWidth > 0 || maxHeight > 0) {
            opts.inJustDecodeBounds = true;
            BitmapFactory.decodeByteArray(data, offset, length, opts);
            if (maxWidth > 0 && maxHeight > 0) {
                opts.inSampleSize = ImageCompressor.calculateInSampleSize(opts,
                        Math.min(maxWidth, maxHeight), maxWidth * maxHeight);
            } else {
                opts.inSampleSize = sampleToFit(opts.outWidth, opts.outHeight, maxWidth, maxHeight);
            }
            opts.inJustDecodeBounds = false;
        }
        return BitmapFactory.decodeByteArray(data, offset, length, opts);
    }

    private static int sampleToFit(int width, int height, int maxWidth, int maxHeight) {
        int sample = 1;
        while ((maxWidth > 0 && width / sample > maxWidth)
                || (maxHeight > 0 && height / sample > maxHeight)) {
            sample *= 2;
        }
        return sample;
    }
}
