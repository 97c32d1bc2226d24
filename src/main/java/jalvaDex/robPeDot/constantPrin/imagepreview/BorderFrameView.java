/*
 * Draws a crop-style mask: filled bars around a centered square window plus a thin outline around
 * that window. onDraw works the window out from the current view size and borderWidth on every
 * pass, so setBorderWidth only has an effect on the next draw. The outline width is 1dp, converted
 * to pixels once in the constructor.
 */
package jalvaDex.robPeDot.constantPrin.imagepreview;

import crypto.StringDecoder;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

public class BorderFrameView extends View
{

    /**
     * One Paint is shared by the fill and stroke steps, so onDraw resets color and style each pass
     * before using it.
     */
    private Paint paint;

    private int innerWidth;

    private int borderWidth;

    private int innerOffset;

    private int borderColor = Color.parseColor(StringDecoder.decodeKeyFirst((byte) -76, new byte[]{}, new byte[]{}));

    /**
     * The default of 1 is only a placeholder until the constructor replaces it with 1dp in pixels.
     */
    private int strokeWidth = 1;

    public BorderFrameView(Context context)
    {
        this(context, null);
    }

    public BorderFrameView(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public BorderFrameView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        // The cast truncates, so a density of 2.75 gives 2.75 → 2 px.
        strokeWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics());
        paint = new Paint();
        paint.setAntiAlias(true);
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);

        // The window is a square as wide as the view minus both side bars, so borderWidth should
        // be at most half the width to keep it non-negative.
        innerWidth = getWidth() - borderWidth * 2;

        // Example: 1080x1920 view with borderWidth 90 gives innerWidth 900 and innerOffset (1920 -
        // 900) / 2 = 510, so the top and bottom bars are 510 px tall.
        innerOffset = (getHeight() - innerWidth) / 2;

        // The mask fill color is parsed again on every draw.
        paint.setColor(Color.parseColor(StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -76)));
        paint.setStyle(Paint.Style.FILL);

        // 左
        canvas.drawRect(0, 0, borderWidth, getHeight(), paint);
        // 右
        canvas.drawRect(getWidth() - borderWidth, 0, getWidth(), getHeight(), paint);
        // 上
        canvas.drawRect(borderWidth, 0, getWidth() - borderWidth, innerOffset, paint);
        // 下
        canvas.drawRect(borderWidth, getHeight() - innerOffset, getWidth() - borderWidth, getHeight(), paint);
        // 框
        paint.setColor(borderColor);
        paint.setStrokeWidth(strokeWidth);
        paint.setStyle(Paint.Style.STROKE);
        // The stroke is centered on the window edges, so half its width overlaps the mask bars.
        canvas.drawRect(borderWidth, innerOffset, getWidth() - borderWidth, getHeight() - innerOffset, paint);

    }

    /**
     * This does not request a redraw; the caller must invalidate the view for the change to show.
     */
    public void setBorderWidth(int borderWidth)
    {
        this.borderWidth = borderWidth;
    }

}
