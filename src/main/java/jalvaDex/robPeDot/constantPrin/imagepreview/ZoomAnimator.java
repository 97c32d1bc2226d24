/*
 * Animates a ZoomImageView toward a target scale in multiplicative steps of 7 percent, about every
 * 16 ms, around a fixed focus point. Each step scales the owner's matrix, clamps its translation
 * and applies it. Once the target is reached or passed, a last correction lands exactly on it and
 * clears the owner's pendingFlag.
 */
package jalvaDex.robPeDot.constantPrin.imagepreview;

import android.graphics.Matrix;

class ZoomAnimator implements Runnable {
    static final float ZOOM_OUT_SCALE = 0.93f;
    static final float ZOOM_IN_SCALE = 1.07f;
    final ZoomImageView owner;
    private float targetScale;
    private float scaleStep;
    private float focusX;
    private float focusY;

    public ZoomAnimator(ZoomImageView zoomImageView, float scale, float focusX, float focusY) {
        this.owner = zoomImageView;
        this.targetScale = scale;
        this.focusX = focusX;
        this.focusY = focusY;
        // Direction is chosen once: below the target zooms in, otherwise out, even when already at
        // it.
        if (zoomImageView.getCurrentScale() < this.targetScale) {
            scaleStep = ZOOM_IN_SCALE;
        } else {
            scaleStep = ZOOM_OUT_SCALE;
        }
    }

    @Override
    public void run() {
        Matrix matrix = owner.imageMatrix;
        matrix.postScale(scaleStep, scaleStep, focusX, focusY);
        owner.clampTranslation();
        owner.setImageMatrix(owner.imageMatrix);
        float scaleNow = owner.getCurrentScale();
        // From scale 1.0 toward 2.0 the steps give 1.07, 1.1449 and so on until about 2.105 after
        // 11 steps, which ends the loop and the snap multiplies by about 0.95.
        if ((scaleStep > 1.0f && scaleNow < targetScale) || (scaleStep < 1.0f && targetScale < scaleNow)) {
            owner.postDelayed(this, 16);
        } else {
            // Snap exactly onto the target scale after the last step.
            float factor = targetScale / scaleNow;
            owner.imageMatrix.postScale(factor, factor, focusX, focusY);
            owner.clampTranslation();
            owner.setImageMatrix(owner.imageMatrix);
            owner.pendingFlag = false;
        }
    }
}
