/*
 * Links an animation's lifecycle to registerProcedure's shared state. On start it forwards to
 * registerProcedure's callback. On end it sets animateEnabled and calls throttledFade with the
 * held layout and registerProcedure.imageView. Repeats are ignored.
 */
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
        registerProcedure.callback.onStart();
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        registerProcedure.animateEnabled = true;
        registerProcedure.throttledFade(layout, registerProcedure.imageView);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
