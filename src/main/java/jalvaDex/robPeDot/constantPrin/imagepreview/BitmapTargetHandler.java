/*
 * Puts a loaded logo bitmap for a SplashAdView into the host's logoImage, using the host's
 * activity for resources. It is a BitmapCallback: a null bitmap is logged and replaced by a
 * drawable looked up by name at runtime, and any other bitmap is wrapped in a BitmapDrawable.
 */
package jalvaDex.robPeDot.constantPrin.imagepreview;

import crypto.StringDecoder;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import jalvaDex.stackEfficient.filetype.AppLogger;

/**
 * 位图加载完成后设置 logo，位图为空时改用按名称查找到的 drawable 资源.
 */
class BitmapTargetHandler implements BitmapCallback
{
    final SplashAdView host;

    BitmapTargetHandler(SplashAdView splashAdView)
    {
        host = splashAdView;
    }

    @Override
    public void onBitmapReady(Bitmap bitmap)
    {
        if (bitmap == null) {
            AppLogger.error(StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) 96, new byte[]{}), StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) 96));
            // getIdentifier looks the name and type up in the activity's own package and yields 0
            // when no such resource exists.
            int resId = host.activity.getResources().getIdentifier(StringDecoder.decodeKeyFirst((byte) 96, new byte[]{}, new byte[]{}), StringDecoder.decodeKeyFirst((byte) 96, new byte[]{}, new byte[]{}), host.activity.getPackageName());
            host.logoImage.setImageResource(resId);
        } else{
            AppLogger.error(StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) 96, new byte[]{}), StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) 96) + bitmap.toString() );
            // Passing the activity's Resources gives the drawable the screen density, so the
            // bitmap is scaled for the display.
            host.logoImage.setImageDrawable(new BitmapDrawable(host.activity.getResources(), bitmap));
        }
    }
}
