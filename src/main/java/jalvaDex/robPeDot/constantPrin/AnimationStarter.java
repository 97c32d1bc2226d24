/*
 * Restarts a frame animation once the spinner view finishes a layout pass. It then stops
 * listening, so later layouts leave the animation alone.
 */
package jalvaDex.robPeDot.constantPrin;

import crypto.StringDecoder;

import android.graphics.drawable.AnimationDrawable;
import android.view.ViewTreeObserver;

import jalvaDex.stackEfficient.filetype.AppLogger;

class AnimationStarter implements ViewTreeObserver.OnGlobalLayoutListener {
    final AnimationDrawable animationDrawable;

    AnimationStarter(AnimationDrawable animationDrawable) {
        this.animationDrawable = animationDrawable;
    }

    @Override
    public void onGlobalLayout() {
        // The listener removes itself first, so this body runs once per registration even though
        // global layout fires repeatedly.
        registerProcedure.spinnerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        // AnimationDrawable.start does nothing while the drawable is running, so stopping it first
        // makes start begin again from frame 0.
        if (this.animationDrawable.isRunning()) {
            this.animationDrawable.stop();
        }
        AppLogger.error(StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) -80, new byte[]{}), StringDecoder.decodeKeyFirst((byte) -80, new byte[]{}, new byte[]{}));
        this.animationDrawable.start();
    }
}
