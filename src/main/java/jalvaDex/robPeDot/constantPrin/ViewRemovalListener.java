/*
 * Animation listener that ignores start and repeat events. When the animation ends, it removes the
 * text container, the animated view and the background view from
 * registerProcedure.containerLayout, then clears the backgroundView reference.
 */
package jalvaDex.robPeDot.constantPrin;

import crypto.StringDecoder;

import android.view.View;
import android.view.animation.Animation;

import jalvaDex.stackEfficient.filetype.AppLogger;

class ViewRemovalListener implements Animation.AnimationListener {

    final View view;

    ViewRemovalListener(View view) {
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animation arg0) {
    }

    @Override
    public void onAnimationRepeat(Animation arg0) {
    }

    @Override
    public void onAnimationEnd(Animation arg0) {
        AppLogger.error(StringDecoder.decodeKeyed(new byte[]{}, (byte) 100, new byte[]{}), StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) 100));
        registerProcedure.containerLayout.removeView(registerProcedure.textContainer);
        registerProcedure.containerLayout.removeView(view);
        registerProcedure.containerLayout.removeView(registerProcedure.backgroundView);
        // The field is cleared only after removeView has used it, since removal needs the live
        // reference.
        registerProcedure.backgroundView = null;
    }
}
