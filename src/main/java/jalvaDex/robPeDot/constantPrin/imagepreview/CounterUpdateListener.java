/*
 * On each animator frame, sets the subtitle to what SplashAdView.truncateUtf8 returns for the
 * subtitle text over the range from 0 to the animated integer value.
 */
package jalvaDex.robPeDot.constantPrin.imagepreview;

import android.animation.ValueAnimator;

class CounterUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final SplashAdView owner;

    CounterUpdateListener(SplashAdView splashAdView) {
        this.owner = splashAdView;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The animator must produce int values; any other value type fails this cast.
        int counter = (int) animation.getAnimatedValue();
        owner.subtitleView.setText(SplashAdView.truncateUtf8(owner.subtitleText, 0, counter));
    }
}
