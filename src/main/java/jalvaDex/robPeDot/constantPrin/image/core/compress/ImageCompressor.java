/*
 * Shrinks an image file and writes it as a JPEG into a given output directory, returning the new
 * file's path or null on failure. compressImage first decodes only the image bounds and turns them
 * into a sample size through calculateInSampleSize and computeInitialSampleSize, then decodes the
 * scaled bitmap. readExifRotation supplies a rotation and a flip, which are applied with a Matrix
 * before saveBitmap writes the result under a name from generateFileName. compress simply forwards
 * to compressImage.
 */
package jalvaDex.robPeDot.constantPrin.image.core.compress;

import crypto.StringDecoder;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;

import jalvaDex.stackEfficient.filetype.AppLogger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Random;

public class ImageCompressor extends Compressor {
    private static final String TAG = StringDecoder.decodeSeeded(new byte[]{},new byte[]{},(byte) 0xc5);

    private File outputDir;
    /**
     * Sampling limits: the smaller of maxWidth and maxHeight is the minimum side length, and their
     * product is the pixel budget.
     */
    private int maxWidth;
    private int maxHeight;

    public ImageCompressor(File outputDir, int maxWidth, int maxHeight) {
        this.outputDir = outputDir;
        this.maxWidth = maxWidth;
        this.maxHeight = maxHeight;
    }

    /**
     * Maps the EXIF orientation code to a rotation and flip pair; a read error is logged and
     * yields no rotation and no flip.
     */
    private static ExifRotation readExifRotation(String filePath) {
        int rotation = 0;
        boolean flipped = false;
        try {
            ExifInterface exif = new ExifInterface(filePath);
            // The attribute is read as an int and falls back to ORIENTATION_NORMAL when it is
            // absent.
            int exifOrientation = exif.getAttributeInt(
                    StringDecoder.decodeKeyed(new byte[]{},(byte) 0xc5,new byte[]{}), ExifInterface.ORIENTATION_NORMAL);
            switch (exifOrientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    rotation = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    rotation = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    rotation = 270;
                    break;
                // Mirrored orientations set flipped and pick the rotation to apply after a
                // horizontal mirror, e.g. FLIP_VERTICAL becomes a mirror and then 180 degrees.
                case ExifInterface.ORIENTATION_FLIP_HORIZONTAL:
                    flipped = true;
                    rotation = 0;
                    break;
                case ExifInterface.ORIENTATION_FLIP_VERTICAL:
                    flipped = true;
                    rotation = 180;
                    break;
                case ExifInterface.ORIENTATION_TRANSPOSE:
                    flipped = true;
                    rotation = 270;
                    break;
                case ExifInterface.ORIENTATION_TRANSVERSE:
                    flipped = true;
                    rotation = 90;
                    break;
                case ExifInterface.ORIENTATION_NORMAL:
                default:
                    rotation = 0;
                    break;
            }
        } catch (IOException e) {
            AppLogger.info(TAG, e.getMessage());
        }
        return new ExifRotation(rotation, flipped);
    }

    /**
     * Gives the raw downsampling factor from the decoded bounds; -1 disables either limit.
     * lowerBound is the least factor that keeps width*height within maxNumOfPixels, and upperBound
     * is the largest that keeps both sides at least minSideLength. Example: a 4000x3000 image with
     * minSideLength 720 and maxNumOfPixels 921600 gives lowerBound ceil(sqrt(13.02)) = 4 and
     * upperBound min(5, 4) = 4, so 4 is returned.
     */
    private static int computeInitialSampleSize(BitmapFactory.Options options,
                                                int minSideLength, int maxNumOfPixels) {
        double w = options.outWidth;
        double h = options.outHeight;

        int lowerBound = (maxNumOfPixels == -1) ? 1 :
                (int) Math.ceil(Math.sqrt(w * h / maxNumOfPixels));
        int upperBound = (minSideLength == -1) ? 128 :
                (int) Math.min(Math.floor(w / minSideLength),
                        Math.floor(h / minSideLength));

        if (upperBound < lowerBound) {
            // return the larger one when there is no overlapping zone.
            return lowerBound;
        }

        // With both limits set, the side-length bound wins whenever it is not below the pixel
        // bound.
        if ((maxNumOfPixels == -1) && (minSideLength == -1)) {
            return 1;
        } else if (minSideLength == -1) {
            return lowerBound;
        } else {
            return upperBound;
        }
    }

    /**
     * Rounds the raw factor up: to the next power of two when it is 8 or less (e.g. 3 becomes 4),
     * otherwise to the next multiple of 8 (e.g. 10 becomes 16).
     */
    public static int calculateInSampleSize(BitmapFactory.Options options,
                                            int minSideLength, int maxNumOfPixels) {
        int initialSize = computeInitialSampleSize(options, minSideLength,
                maxNumOfPixels);

        int roundedSize;
        if (initialSize <= 8) {
            roundedSize = 1;
            while (roundedSize < initialSize) {
                roundedSize <<= 1;
            }
        } else {
            roundedSize = (initialSize + 7) / 8 * 8;
        }

        return roundedSize;
    }

    /**
     * Writes the bitmap as JPEG at quality 100 and returns false if opening or writing throws; the
     * stream is closed in every case.
     */
    private static boolean saveBitmap(Bitmap bitmap, File file) {
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            return true;
        } catch (IOException e) {
            AppLogger.info(TAG, e.getMessage());
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    AppLogger.info(TAG, e.getMessage());
                }
            }
        }
        return false;
    }

    public String compressImage(String filePath) {
        try {
            if (!outputDir.exists()) {
                outputDir.mkdirs();
            }

            File outputFile = new File(outputDir, generateFileName());

            BitmapFactory.Options opts = new BitmapFactory.Options();
            // The first pass fills only outWidth and outHeight without allocating pixels, and the
            // sample size is computed from these.
            opts.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(filePath, opts);
            int sampleRatio = calculateInSampleSize(opts, Math.min(maxWidth, maxHeight),
                    maxWidth * maxHeight);

            // The second pass decodes the real pixels at 1/sampleRatio of each dimension.
            opts.inJustDecodeBounds = false;
            opts.inSampleSize = sampleRatio;
            Bitmap bitmap = BitmapFactory.decodeFile(filePath, opts);

            ExifRotation exifRotation = readExifRotation(filePath);
            if (exifRotation.rotation != 0 || exifRotation.flipped) {
                Matrix matrix = new Matrix();

                // The mirror is set before the rotation, so postRotate turns the already flipped
                // image, which matches the pairs built by readExifRotation.
                if (exifRotation.flipped) {
                    matrix.postScale(-1f, 1f);
                }

                if (exifRotation.rotation != 0) {
                    matrix.postRotate(exifRotation.rotation);
                }

                try {
                    Bitmap transformedBitmap = Bitmap.createBitmap(bitmap, 0, 0,
                            bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                    // createBitmap may hand back the same instance, so the source is recycled only
                    // when a new bitmap was made; on OutOfMemoryError the untransformed bitmap is
                    // kept and saved.
                    if (bitmap != transformedBitmap) {
                        bitmap.recycle();
                        bitmap = transformedBitmap;
                    }
                } catch (OutOfMemoryError e) {
                    AppLogger.info(TAG, e.getMessage());
                }
            }
            saveBitmap(bitmap, outputFile);
            // The bitmap is freed once written; any exception along the whole path is logged and
            // turns into a null result.
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
            return outputFile.getAbsolutePath();
        } catch (Exception e) {
            AppLogger.info(TAG, e.getMessage());
            return null;
        }
    }

    @Override
    public String compress(String filePath) {
        return compressImage(filePath);
    }

    /**
     * The name is the current time in milliseconds, then a decoded string, then a random number
     * from 0 to 999, which makes clashes within one millisecond unlikely.
     */
    protected String generateFileName() {
        return System.currentTimeMillis() + StringDecoder.decodeKeyed(new byte[]{},(byte) 0xc5,new byte[]{}) + new Random().nextInt(1000);
    }
}
