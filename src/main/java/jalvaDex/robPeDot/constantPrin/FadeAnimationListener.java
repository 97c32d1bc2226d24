package jalvaDex.robPeDot.constantPrin;

import android.view.animation.Animation;
import android.widget.FrameLayout;

class FadeAnimationListener implements Animation.AnimationListener {
    final FrameLayout layout;

    FadeAnimationListener(FrameLayout l) {
        layout = l;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        AutoHideController.callback.onFadeStart();
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        AutoHideController.animateEnabled = true;
        AutoHideController.throttledFade(layout, AutoHideController.imageView);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
