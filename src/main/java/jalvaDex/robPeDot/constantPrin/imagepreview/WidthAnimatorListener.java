/*
 * On each animation frame, sets the holder's progressImage layout width to the animator's integer
 * value and requests a new layout, skipping frames while that view is null.
 */
package jalvaDex.robPeDot.constantPrin.imagepreview;

import android.animation.ValueAnimator;

class WidthAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
     final SplashAdView holder;

     WidthAnimatorListener(final SplashAdView holder) {
          this.holder = holder;
     }

     @Override
     public void onAnimationUpdate(final ValueAnimator animation) {
          if (this.holder.progressImage == null) {
               return;
          }
          final int i = (Integer)animation.getAnimatedValue();
          // Zero or negative values are ignored, so the width keeps its last positive value.
          if (i > 0) {
               this.holder.progressImage.getLayoutParams().width = i;
               this.holder.progressImage.requestLayout();
          }
     }
}
