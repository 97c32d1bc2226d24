/*
 * Single-method callback through which a Bitmap is handed to its receiver.
 */
package jalvaDex.robPeDot.constantPrin.imagepreview;

import android.graphics.Bitmap;

interface BitmapCallback {
     void onBitmapReady(Bitmap bitmap);
}
