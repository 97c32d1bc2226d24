/*
 * Stacks an image view under a border overlay, both filling the layout, and loads a picture file
 * into the image view. loadImage reads the file's EXIF orientation, decodes the file through an
 * open stream's descriptor, rotates the bitmap and hands it to the image view. getBitmap reads the
 * current picture back through the image view. Both children are created in the constructor, so
 * they exist before any load call.
 */
package jalvaDex.robPeDot.constantPrin.imagepreview;

import crypto.StringDecoder;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import jalvaDex.stackEfficient.filetype.AppLogger;

import java.io.FileInputStream;

public class ImagePreviewLayout extends RelativeLayout {

    /**
     * Used as the log tag when loadImage catches an exception.
     */
    private String logTag = StringDecoder.decodeSeeded(new byte[]{}, new byte[]{},
            (byte) (-84 + 42));
    private ZoomImageView imageView;
    private BorderFrameView overlayView;
    /**
     * Starts as 20 dp. The constructor converts it to pixels once and passes that value to the
     * image view as horizontal padding and to the overlay as border width. A later setCornerRadius
     * call changes only this field, not the two children.
     */
    private int cornerRadius = 20;

    public ImagePreviewLayout( Context context, AttributeSet attrs ) {
        super(context, attrs);
        imageView = new ZoomImageView(context);
        overlayView = new BorderFrameView(context);

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        // RelativeLayout draws later children on top, so adding the image first places the overlay
        // above it.
        addView(imageView, params);
        addView(overlayView, params);

        // applyDimension scales by display density. For example, 20 dp at density 2.0 gives 40
        // pixels, and the int cast truncates any fraction.
        cornerRadius = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, cornerRadius, getResources().getDisplayMetrics());

        imageView.setHorizontalPadding(cornerRadius);
        overlayView.setBorderWidth(cornerRadius);
    }

    /**
     * Returns a new bitmap turned by the given degrees. createBitmap sizes the result to the
     * rotated bounds, so a 90-degree turn of a 400x300 bitmap yields 300x400. A null input gives
     * null.
     */
    private static Bitmap rotateBitmap( Bitmap bitmap, float rotation ) {
        if ( bitmap == null ) {
            return null;
        }

        Matrix matrix = new Matrix();  //let's define a rotating matrix
        matrix.postRotate(rotation);

        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * Maps the orientation value read here to clockwise degrees: 3 gives 180, 6 gives 90 and 8
     * gives 270. Any other value gives 0, as does the default of 1, an empty path or an exception
     * while reading.
     */
    private static int getExifRotation( String filePath ) {
        if ( TextUtils.isEmpty(filePath) ) {
            return 0;
        }

        try {
            ExifInterface e = new ExifInterface(filePath);
            int orientation = e.getAttributeInt(StringDecoder.decodeSeeded(new byte[]{},
                    new byte[]{}, (byte) (-84 + 42)), 1);
            switch (orientation) {
                case 3:
                    return 180;
                case 6:
                    return 90;
                case 8:
                    return 270;
            }
        } catch (Exception ignored) {

        }

        return 0;
    }

    public void loadImage( String filePath, boolean original ) {
        Bitmap bitmap = null;
        FileInputStream fis = null;
        try {
            AppLogger.info(StringDecoder.decodeKeyed(new byte[]{}, (byte) (-84 + 42),
                    new byte[]{}),
                    StringDecoder.decodeSalted((byte) (-84 + 42), new byte[]{},
                            new byte[]{}) + filePath);
            int rotation = getExifRotation(filePath);
            AppLogger.info(StringDecoder.decodeKeyed(new byte[]{}, (byte) (-84 + 42),
                    new byte[]{}),
                    StringDecoder.decodeSalted((byte) (-84 + 42), new byte[]{},
                            new byte[]{}) + rotation);
            fis = new FileInputStream(filePath);
            AppLogger.info(StringDecoder.decodeKeyed(new byte[]{}, (byte) (-84 + 42),
                    new byte[]{}),
                    StringDecoder.decodeSalted((byte) (-84 + 42), new byte[]{},
                            new byte[]{}));
            // The stream stays open while decoding, and the finally block closes it whether
            // decoding succeeds or throws.
            bitmap = BitmapFactory.decodeFileDescriptor(fis.getFD());
            if ( bitmap != null ) {
                if ( rotation != 0 ) {
                    bitmap = rotateBitmap(bitmap, rotation);
                } else {
                    bitmap = rotateBitmap(bitmap, 0);
                }
            }
        } catch ( Exception e ) {
            AppLogger.info(logTag, e.getMessage());
        } finally {
            try {
                if ( fis != null ) fis.close();
            } catch ( Exception ignored ) {
            }
        }

        // Runs only after the stream is closed. A null bitmap from a failed open or decode leaves
        // the image view's current picture unchanged.
        try {
            if ( bitmap != null ) {
                imageView.setImageBitmap(bitmap);
            }

        } catch ( Exception ex ) {
            AppLogger.info(logTag, ex.getMessage());
        }
    }

    /**
     * The picture comes from the image view, because this class keeps no reference to the bitmap
     * that loadImage decoded.
     */
    public Bitmap getBitmap() {
        return imageView.captureBitmap();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    public void setCornerRadius( int cornerRadius ) {
        this.cornerRadius = cornerRadius;
    }


}
