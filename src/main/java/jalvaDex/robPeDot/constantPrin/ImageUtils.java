/*
 * Image helpers: loadImage only logs an error and leaves the image view unchanged, and both value
 * getters return 0 whatever they are given.
 */
package jalvaDex.robPeDot.constantPrin;

import crypto.StringDecoder;

import android.app.Activity;
import android.widget.ImageView;

import jalvaDex.stackEfficient.filetype.AppLogger;

public class ImageUtils {

    private static final String TAG = StringDecoder.decodeSalted((byte) -102, new byte[]{}, new byte[]{});


    public static void loadImage(String imageURL, ImageView imageView) {

        AppLogger.error(TAG, StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) -102));

    }

    /**
     * Returns 0 for any activity passed, including null.
     */
    public static int getDefaultValue(final Activity context) {
        return 0;
    }

    public static int getFallbackValue() {
        return 0;
    }
}
