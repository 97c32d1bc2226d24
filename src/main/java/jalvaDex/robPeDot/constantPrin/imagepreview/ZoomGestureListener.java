/*
 * Double taps toggle zoom: below midScale the image animates to midScale, otherwise back to
 * baseScale, centred on the tap point.
 */
package jalvaDex.robPeDot.constantPrin.imagepreview;

import android.view.GestureDetector;
import android.view.MotionEvent;

class ZoomGestureListener extends GestureDetector.SimpleOnGestureListener {
    final ZoomImageView owner;

    ZoomGestureListener(ZoomImageView zoomImageView) {
        this.owner = zoomImageView;
    }

    @Override
    public boolean onDoubleTap(MotionEvent event) {
        // While an animation runs, pendingFlag is set and further double taps are consumed without
        // starting another.
        if (owner.pendingFlag) return true;
        float focusX = event.getX();
        float focusY = event.getY();
        if (owner.getCurrentScale() < ZoomImageView.midScale) {
            owner.postDelayed(new ZoomAnimator(owner, ZoomImageView.midScale, focusX, focusY), 16L);
            owner.pendingFlag = true;
        } else {
            owner.postDelayed(new ZoomAnimator(owner, owner.baseScale, focusX, focusY), 16L);
            owner.pendingFlag = true;
        }
        return true;
    }
}
