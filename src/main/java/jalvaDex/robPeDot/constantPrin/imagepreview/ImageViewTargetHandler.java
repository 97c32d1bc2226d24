/*
 * Delivers a loaded bitmap into a given ImageView of a SplashAdView and builds the drawable with
 * the host activity's resources. A null bitmap only sets a background color parsed from a decoded
 * string and leaves the current image as it is.
 */
package jalvaDex.robPeDot.constantPrin.imagepreview;

import crypto.StringDecoder;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import jalvaDex.stackEfficient.filetype.AppLogger;

/**
 * 位图加载完成后设置到 ImageView，位图为空时只设置背景色.
 */
class ImageViewTargetHandler implements BitmapCallback
{

    final ImageView imageView;

    final SplashAdView host;

    ImageViewTargetHandler(SplashAdView host, ImageView imageView)
    {
        this.host = host;
        this.imageView = imageView;
    }

    @Override
    public void onBitmapReady(Bitmap bitmap)
    {
        if (bitmap == null) {
            imageView.setBackgroundColor(Color.parseColor(StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) 95)));
        } else {
            AppLogger.error(StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) 95, new byte[]{}), StringDecoder.decodeKeyFirst((byte) 95, new byte[]{}, new byte[]{}) + imageView.toString());
            // The activity's Resources give the drawable the screen density for scaling.
            imageView.setImageDrawable(new BitmapDrawable(host.activity.getResources(), bitmap));
        }
    }
}
