/*
 * A custom view that shows a view-sized window of a larger bitmap and pans that window by pixel
 * offsets. setSourceBitmap stores the source and shows a full copy until the first pan. panBy then
 * crops a getWidth() by getHeight() region at the shifted offset and redraws it. Offsets
 * accumulate across calls, and onDraw paints the latest crop at the top-left corner.
 */
package jalvaDex.robPeDot.constantPrin.imagepreview;

import crypto.StringDecoder;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import jalvaDex.stackEfficient.filetype.AppLogger;

public class ScrollableImageView extends View {
    private Bitmap sourceBitmap;
    private Bitmap croppedBitmap;
    private Paint paint = new Paint();
    /**
     * Top-left corner of the visible window inside sourceBitmap, in pixels; both start at 0 and
     * only move to values where the window fits inside the bitmap.
     */
    private int offsetY = 0;
    private int offsetX = 0;

    // Crops a view-sized window out of the source bitmap, and keeps the shift, if the shifted area stays within it.
    public void panBy(float dpy, double dpx) {
        int height = getHeight();
        boolean validHeight = height > 0;
        int width = getWidth();
        boolean validWidth = width > 0;
        boolean hasBitmap = sourceBitmap != null;
        // Panning needs a laid-out view and a source bitmap; before layout getWidth and getHeight
        // are 0 and the call does nothing.
        if (validHeight && validWidth && hasBitmap) {
            AppLogger.error(StringDecoder.decodeKeyed(new byte[]{}, (byte) -52, new byte[]{}),
                    StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) -52) + offsetY
                    + StringDecoder.decodeSalted((byte) -52, new byte[]{}, new byte[]{}) + dpy
                    + StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) -52) + sourceBitmap.getHeight()
                    + StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) -52) + getHeight());
            AppLogger.error(StringDecoder.decodeKeyed(new byte[]{}, (byte) -52, new byte[]{}),
                    StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) -52) + offsetX
                    + StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) -52) + dpx
                    + StringDecoder.decodeKeyed(new byte[]{}, (byte) -52, new byte[]{}) + sourceBitmap.getWidth()
                    + StringDecoder.decodeKeyed(new byte[]{}, (byte) -52, new byte[]{}) + getWidth());
            // Rejects the whole move if either axis would leave the bitmap instead of clamping:
            // with a 1000-pixel-high bitmap, a 400-pixel view and offsetY 550, dpy 60 gives 610,
            // above 600, so nothing changes.
            if (offsetY + dpy >= 0 && offsetY + dpy <= sourceBitmap.getHeight() - getHeight() && offsetX + dpx >= 0 && offsetX + dpx <= sourceBitmap.getWidth() - getWidth()) {
                // dpx and dpy are cast to int before use, so fractional parts are dropped; the
                // same truncated amounts are added to the offsets below.
                croppedBitmap = Bitmap.createBitmap(sourceBitmap, (int) dpx + offsetX, (int) dpy + offsetY, getWidth(), getHeight());
                offsetX += (int) dpx;
                offsetY += (int) dpy;
                invalidate();
            }
        }
    }

    public void setSourceBitmap(Bitmap bitmap) {
        this.sourceBitmap = bitmap;
        // Requires a non-null bitmap; the view shows a copy of the whole bitmap until panBy crops
        // it, and the offsets are not reset.
        this.croppedBitmap = Bitmap.createBitmap(sourceBitmap);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (croppedBitmap != null) {
            // Draws at the view origin without scaling, so any part larger than the view falls
            // outside its bounds.
            canvas.drawBitmap(croppedBitmap, 0, 0, paint);
        }
    }

    public ScrollableImageView(Context context) {
        this(context, null);
    }

    public ScrollableImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScrollableImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
