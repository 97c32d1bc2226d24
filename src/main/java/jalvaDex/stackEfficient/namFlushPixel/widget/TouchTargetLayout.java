/*
 * A FrameLayout that, when switched on, takes every touch for itself except touches landing on one
 * designated visible child. onInterceptTouchEvent records the touch coordinates, logs, and then
 * decides. While interception is enabled it returns true unless the touch lies inside the target's
 * bounds; otherwise FrameLayout's default applies. Callers set the target and the enable flag
 * through setters, and getTouchX and getTouchY expose the last coordinates the intercept check
 * saw.
 */
package jalvaDex.stackEfficient.namFlushPixel.widget;

import crypto.StringDecoder;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jalvaDex.stackEfficient.filetype.LogManager;

public class TouchTargetLayout extends FrameLayout {
  private static final String LOG_TAG = StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) 0xdd);
  /**
   * Null means no exemption: with interception enabled, every touch is taken.
   */
  private View targetView;
  private boolean interceptEnabled;
  /**
   * Stored in this layout's local coordinates on every intercept call, whether or not interception
   * is enabled.
   */
  private float touchX;
  private float touchY;

  public TouchTargetLayout(@NonNull Context context) {
    super(context);
  }


  public boolean isInterceptEnabled() {
    return interceptEnabled;
  }

  public void setInterceptEnabled(boolean interceptEnabled) {
    this.interceptEnabled = interceptEnabled;
  }

  public float getTouchY() {
    return touchY;
  }

  public View getTargetView() {
    return targetView;
  }

  public float getTouchX() {
    return touchX;
  }

  public void setTargetView(View targetView) {
    this.targetView = targetView;
  }

  // While enabled, every touch is intercepted unless it falls inside the visible target view
  @Override
  public boolean onInterceptTouchEvent(MotionEvent ev) {
    touchX = ev.getX();
    touchY = ev.getY();

    if (interceptEnabled) {
      String TAG = LOG_TAG;
      LogManager.error(TAG, StringDecoder.decodeSalted((byte) 0xdd, new byte[]{}, new byte[]{}));

      // A target that is invisible or gone exempts nothing, so touches over it are intercepted
      // too.
      if (targetView != null && targetView.getVisibility() == VISIBLE) {
        int[] loc = new int[2];

        LogManager.error(TAG, StringDecoder.decodeKeyed(new byte[]{}, (byte) 0xdd, new byte[]{}) + ev.getX());
        LogManager.error(TAG, StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) 0xdd) + ev.getY());

        int[] own = new int[2];
        getLocationInWindow(own); // touches come in this layout's coordinates
        targetView.getLocationInWindow(loc);
        // Subtracting window positions gives the target's offset inside this layout. Example:
        // layout at (0,100) and target at (50,300) give (50,200), so a touch at (60,210) on a
        // 100x40 target stays with the children.
        int tx = loc[0] - own[0];
        int ty = loc[1] - own[1];
        LogManager.error(TAG, StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) 0xdd) + tx);
        LogManager.error(TAG, StringDecoder.decodeSalted((byte) 0xdd, new byte[]{}, new byte[]{}) + ty);
        LogManager.error(TAG, StringDecoder.decodeKeyed(new byte[]{}, (byte) 0xdd, new byte[]{}) + targetView.getWidth());
        LogManager.error(TAG, StringDecoder.decodeSalted((byte) 0xdd, new byte[]{}, new byte[]{}) + targetView.getHeight());

        // Comparisons are strict, so a touch exactly on the target's edge counts as outside and is
        // intercepted.
        if (tx < ev.getX() && ev.getX() < tx + targetView.getWidth() && ty < ev.getY() && ev.getY() < ty + targetView.getHeight()) {
          LogManager.error(TAG, StringDecoder.decodeSalted((byte) 0xdd, new byte[]{}, new byte[]{}));
          // Inside the target, FrameLayout's default decision applies, which normally lets the
          // children receive the touch.
          return super.onInterceptTouchEvent(ev);
        }
      }

      // Returning true hands the gesture to this layout's onTouchEvent instead of to its children.
      return true;
    }

    return super.onInterceptTouchEvent(ev);
  }

  public TouchTargetLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
  }

  public TouchTargetLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  public TouchTargetLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
  }

}
