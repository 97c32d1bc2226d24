/*
 * Caps a FrameLayout's measured width and height at maximums read from layout attributes.
 * onMeasure lowers the size in each incoming measure spec that exceeds its cap, keeping the spec's
 * mode. It then lets FrameLayout measure with the adjusted specs. Only the two-argument
 * constructor reads the caps, so with the other constructors both stay zero and sizes pass through
 * unchanged.
 */
package jalvaDex.stackEfficient.namFlushPixel.widget;

import resources.R;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

public class MaxSizeFrameLayout extends FrameLayout {
  /**
   * Pixel caps; zero or less means no limit in that direction.
   */
  private int maxWidth;
  private int maxHeight;

  public MaxSizeFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
  {
    int widthSize = MeasureSpec.getSize(widthMeasureSpec);
    int widthMode = MeasureSpec.getMode(widthMeasureSpec);

    int heightSize = MeasureSpec.getSize(heightMeasureSpec);
    int heightMode = MeasureSpec.getMode(heightMeasureSpec);


    // Example: a 1000px AT_MOST width with maxWidth 600 becomes a 600px AT_MOST spec; a 500px
    // width is left as it is.
    if (widthSize > maxWidth && maxWidth > 0) {
      widthSize  = maxWidth;
      widthMeasureSpec  =
              MeasureSpec.makeMeasureSpec(widthSize, widthMode);

      setMeasuredDimension(widthMeasureSpec, heightMeasureSpec);
    }

    if (heightSize > maxHeight && maxHeight > 0) {
      heightSize  = maxHeight;
      heightMeasureSpec =
              MeasureSpec.makeMeasureSpec(heightSize, heightMode);

      setMeasuredDimension(widthMeasureSpec, heightMeasureSpec);
    }

    // FrameLayout's own measurement sets the final dimensions from the adjusted specs, replacing
    // any values set above.
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
  }

  @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
  public MaxSizeFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
  }

  public MaxSizeFrameLayout(@NonNull Context context) {
    super(context);
  }

  public MaxSizeFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);

    TypedArray a = context.obtainStyledAttributes(attrs,
            R.styleable.pairIds);

    // A missing attribute falls back to 0, leaving that side uncapped.
    maxWidth = a.getDimensionPixelOffset(R.styleable.count, 0);
    maxHeight = a.getDimensionPixelOffset(R.styleable.index, 0);

    // recycle returns the TypedArray to the shared pool, so it must not be read after this.
    a.recycle();
  }
}
