/*
 * Hides the owning loading overlay when a panel animation ends; start and repeat callbacks do
 * nothing.
 */
package jalvaDex.robPeDot.constantPrin.imagepreview;

import android.view.animation.Animation;

class PanelAnimEndListener implements Animation.AnimationListener {
    final LoadingOverlay owner;

    PanelAnimEndListener(LoadingOverlay overlay) {
        this.owner = overlay;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Hiding only at the end lets the animation play out on the visible overlay.
        this.owner.hide();
    }
}
