/*
 * Connects an animation on a FrameLayout to registerProcedure's static state. The start is
 * forwarded to the optional registered callback. The end sets animateEnabled and runs
 * throttledFade on the layout and messageView.
 */
package jalvaDex.robPeDot.constantPrin;

import crypto.StringDecoder;

import android.view.animation.Animation;
import android.widget.FrameLayout;

import jalvaDex.stackEfficient.filetype.AppLogger;

class LayoutAnimationListener implements Animation.AnimationListener {

    final FrameLayout layout;

    LayoutAnimationListener(FrameLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        // The callback may be unset, so the start event is dropped when it is null.
        if (registerProcedure.callback != null) {
            registerProcedure.callback.onStart();
        }
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        AppLogger.debug(StringDecoder.decodeKeyed(new byte[]{},(byte) -80, new byte[]{}), StringDecoder.decodeKeyed(new byte[]{},(byte) -80, new byte[]{}));
        // The flag is set before throttledFade runs, using the layout this listener was built
        // with.
        registerProcedure.animateEnabled = true;
        registerProcedure.throttledFade(layout, registerProcedure.messageView);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
