/*
 * Receives a loaded bitmap and shows it as the owning splash view's background image, wrapped in a
 * drawable built from the activity's resources.
 */
package jalvaDex.robPeDot.constantPrin.imagepreview;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

class BitmapLoadListener implements BitmapCallback {
    final SplashAdView owner;

    BitmapLoadListener(SplashAdView splashAdView) {
        this.owner = splashAdView;
    }

    @Override
    public void onBitmapReady(Bitmap bitmap) {
        // A null bitmap leaves the current background untouched.
        if (bitmap != null) {
            BitmapDrawable d = new BitmapDrawable(this.owner.activity.getResources(), bitmap);
            this.owner.backgroundImage.setImageDrawable(d);
        }
    }
}
