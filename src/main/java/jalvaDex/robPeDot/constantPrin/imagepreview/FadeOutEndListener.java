/*
 * Dismisses the owning splash view once a fade-out animation finishes; start and repeat events are
 * ignored.
 */
package jalvaDex.robPeDot.constantPrin.imagepreview;

import android.view.animation.Animation;

class FadeOutEndListener implements Animation.AnimationListener {
    final SplashAdView owner;

    FadeOutEndListener(SplashAdView owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Runs only at the end, so the view stays up for the whole fade.
        owner.dismiss();
    }
}
