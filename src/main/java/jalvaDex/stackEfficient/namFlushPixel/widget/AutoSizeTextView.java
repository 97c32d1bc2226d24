/*
 * Shrinks a TextView's font one time when its text is wider than the room its lines give, then
 * keeps drawing at that reduced size. onDraw does all the work. Early draws measure the text with
 * the view's paint, and once a smaller size is chosen the scale field turns positive. After that,
 * each draw only reapplies the stored pixel size before drawing. The paint and base size come from
 * the three-argument constructor or are read lazily on the first draw.
 */
package jalvaDex.stackEfficient.namFlushPixel.widget;

import crypto.StringDecoder;

import android.content.Context;
import android.graphics.Canvas;
import android.text.Layout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;

import android.widget.TextView;

import jalvaDex.stackEfficient.filetype.DisplayUtils;
import jalvaDex.stackEfficient.filetype.LogManager;

public class AutoSizeTextView extends TextView {
  /**
   * Negative until a shrink has been computed; any positive value makes onDraw skip measuring and
   * only reapply originalTextSize.
   */
  private float scale = -1f;
  private TextPaint paint;
  /**
   * Size in pixels: it starts as the paint's size, is replaced by the shrunk size, and is what
   * every later draw restores.
   */
  private Float originalTextSize;

  public AutoSizeTextView(Context context) {
    super(context);
  }

  public AutoSizeTextView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public AutoSizeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    paint = getPaint();
    originalTextSize = paint.getTextSize();
  }

  @Override
  protected void onDraw(Canvas canvas) {
    // Once a shrink exists, the stored size is set before super.onDraw so this draw uses it.
    if (scale > 0) setTextSize(TypedValue.COMPLEX_UNIT_PX, originalTextSize);
    super.onDraw(canvas);
    if (scale > 0) return;

    // The one- and two-argument constructors leave these unset, so the first draw fills them from
    // the current paint.
    if (paint == null || originalTextSize == null) {
      paint = getPaint();
      originalTextSize = paint.getTextSize();
      if (paint == null) return;
    }
    LogManager.error(StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) 0xb8), StringDecoder.decodeKeyed(new byte[]{}, (byte) 0xb8, new byte[]{}) + getText() + StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) 0xb8) + getTextSize() + StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) 0xb8) + toString());


    if (!TextUtils.isEmpty(getText())) {

      float textWidth = Layout.getDesiredWidth(getText().toString(), 0, getText().length(), paint);
      // A max-lines value of -1 is treated as a single line.
      int lines = getMaxLines() == -1 ? 1 : getMaxLines();
      LogManager.error(StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) 0xb8), StringDecoder.decodeKeyed(new byte[]{}, (byte) 0xb8, new byte[]{}) + textWidth + StringDecoder.decodeKeyed(new byte[]{}, (byte) 0xb8, new byte[]{}) + lines + StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) 0xb8) + getWidth());

      // Shrink the text once so it fits into the available lines, but not below 11dp
      if (textWidth > (getWidth() - 10) * lines) {

        // Example: width 200, one line, text 400px wide: 400 > 190, so scale = 200 * 1 / 400 = 0.5
        // and a 40px size becomes 20px. The 10px margin only decides whether to shrink; the ratio
        // uses the full width.
        scale = getWidth() * lines / textWidth;
        originalTextSize = originalTextSize * scale;

        if (originalTextSize < DisplayUtils.dpToPx(getContext(), 11f)) {
          originalTextSize = (float) DisplayUtils.dpToPx(getContext(), 11f);
        }
      }
      // When no shrink was needed, scale stays negative, so the measurement repeats on every draw
      // and this call reapplies the unchanged size.
      setTextSize(TypedValue.COMPLEX_UNIT_PX, originalTextSize);
    }
  }

}
