/*
 * Receives a bitmap through the callback and, unless it is null, logs it and shows it as the
 * drawable of the holder's progressImage, built with the holder activity's resources.
 */
package jalvaDex.robPeDot.constantPrin.imagepreview;

import crypto.StringDecoder;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import jalvaDex.stackEfficient.filetype.AppLogger;

class ImageViewUpdater implements BitmapCallback {
     final SplashAdView holder;

     ImageViewUpdater(final SplashAdView holder) {
          this.holder = holder;
     }

     @Override
     public void onBitmapReady(final Bitmap bitmap) {
          // A null bitmap leaves the current image unchanged.
          if (bitmap == null) {
               return;
          }
          AppLogger.error(StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) 95, new byte[]{}), StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) 95) + bitmap.toString());
          this.holder.progressImage.setImageDrawable(new BitmapDrawable(this.holder.activity.getResources(), bitmap));
     }
}
