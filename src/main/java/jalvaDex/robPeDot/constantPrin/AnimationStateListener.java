/*
 * Calls the shared callback's onStart the first time an animation starts, using
 * registerProcedure.pendingRestart as a one-shot flag. End and repeat events are ignored.
 */
package jalvaDex.robPeDot.constantPrin;

import crypto.StringDecoder;

import android.view.animation.Animation;

import jalvaDex.stackEfficient.filetype.AppLogger;

class AnimationStateListener implements Animation.AnimationListener {
    @Override
    public void onAnimationEnd(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
        AppLogger.error(StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) -80, new byte[]{}), StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -80) + registerProcedure.pendingRestart);
        // Only the first animation start notifies the callback.
        if (!registerProcedure.pendingRestart) {
            // Setting the flag before calling onStart keeps every later start event from calling
            // it again while the flag stays true.
            registerProcedure.pendingRestart = true;
            AppLogger.error(StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) -80, new byte[]{}), StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) -80, new byte[]{}) + registerProcedure.pendingRestart);
            registerProcedure.callback.onStart();
        }
    }
}
