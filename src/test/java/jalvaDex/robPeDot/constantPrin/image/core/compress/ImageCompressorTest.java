/*
 * Writes an 800 by 600 red PNG to the cache directory and compresses it with ImageCompressor
 * bounded at 200 by 200. It then checks the output's folder, format and dimensions.
 */
package jalvaDex.robPeDot.constantPrin.image.core.compress;

import static org.junit.Assert.*;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ImageCompressorTest {

    @Test
    public void compressWritesAScaledJpegIntoTheOutputDir() throws Exception {
        File dir = RuntimeEnvironment.getApplication().getCacheDir();
        File src = new File(dir, "src.png");
        Bitmap big = Bitmap.createBitmap(800, 600, Bitmap.Config.ARGB_8888);
        big.eraseColor(Color.RED);
        // try-with-resources closes the stream, so the PNG is complete on disk before compression
        // reads it.
        try (FileOutputStream out = new FileOutputStream(src)) {
            big.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        File outDir = new File(dir, "small");
        // Scaling keeps the 4:3 ratio: the wider side, 800, becomes 200, so 600 becomes 150.
        String path = new ImageCompressor(outDir, 200, 200).compress(src.getPath());

        assertEquals(outDir, new File(path).getParentFile());
        BitmapFactory.Options opts = new BitmapFactory.Options();
        // Decoding bounds only fills outWidth and outHeight without loading the pixels.
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, opts);
        byte[] head = java.nio.file.Files.readAllBytes(new File(path).toPath());
        // The first two bytes, FF D8, are the JPEG start-of-image marker, so the output is JPEG
        // even though the input was a PNG.
        assertEquals((byte) 0xFF, head[0]);
        assertEquals((byte) 0xD8, head[1]);
        assertEquals(200, opts.outWidth);
        assertEquals(150, opts.outHeight);
    }
}
