/*
 * Checks the preview views inside a Robolectric activity. ZoomImageView is checked for the size of
 * its crop square and for drag clamping, read from the x translation of its imageMatrix.
 * ScrollableImageView is checked for its pan window, read from the shadow bitmap's record of draw
 * calls. ImagePreviewLayout is shown failing during construction. LoadingOverlay is shown opening
 * and closing its popup.
 */
package jalvaDex.robPeDot.constantPrin.imagepreview;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.AnimationDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ImagePreviewTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /**
     * Reads only the x translation from the matrix's nine values, which is all the horizontal
     * drags need.
     */
    private static float translateX(ZoomImageView view) {
        float[] v = new float[9];
        view.imageMatrix.getValues(v);
        return v[Matrix.MTRANS_X];
    }

    @Test
    public void zoomViewCropsTheSquareInsideItsPaddingAndTheDragStopsThere() {
        Bitmap src = Bitmap.createBitmap(800, 800, Bitmap.Config.ARGB_8888);
        src.eraseColor(Color.BLUE);
        ZoomImageView zoom = new ZoomImageView(activity);
        zoom.setHorizontalPadding(20);
        // The view is 400 wide with padding 20 on each side, so the crop square is 400 - 2*20 =
        // 360 pixels.
        zoom.layout(0, 0, 400, 600);
        zoom.setImageBitmap(src);

        // The 800x800 source fills the 360 square, so the centre pixel (180,180) is the source's
        // blue.
        Bitmap crop = zoom.captureBitmap();
        assertEquals(360, crop.getWidth());
        assertEquals(360, crop.getHeight());
        assertEquals(Color.BLUE, crop.getPixel(180, 180));

        zoom.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 200, 300, 0));
        // Dragging from x 200 to x 150 moves the image 50 pixels left, so the translation becomes
        // -50.
        zoom.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 150, 300, 0));
        assertEquals(-50f, translateX(zoom), 0.01f);
        // Moving right by 150 from -50 would give 100, but the translation stops at 20, the
        // padding width, where the image's left edge meets the crop square.
        zoom.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_MOVE, 300, 300, 0));
        assertEquals(20f, translateX(zoom), 0.01f);
    }

    @Test
    public void panShowsAWindowOfTheSourceOnlyWhileItStaysInside() {
        Bitmap src = Bitmap.createBitmap(30, 30, Bitmap.Config.ARGB_8888);
        ScrollableImageView view = new ScrollableImageView(activity);
        // A 10x10 view over a 30x30 source, so the window's origin can range from 0 to 20 on each
        // axis.
        view.layout(0, 0, 10, 10);
        view.setSourceBitmap(src);
        // This pan would move the window to (-10,-10), outside the source, so it is ignored. The
        // next pan then moves the window from (0,0) to (10,10).
        view.panBy(-10, -10);
        view.panBy(10, 10);
        Bitmap shown = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(shown));
        // the legacy canvas records what it draws
        assertTrue(shadowOf(shown).getDescription().endsWith("Bitmap (30 x 30) at (10,10) with width 10 and height 10"));
        view.panBy(10, 10);
        // The first pan reaches (20,20). This one would put the window at (30,30), past the
        // 30-pixel edge, so it is refused.
        view.panBy(10, 10);
        view.draw(new Canvas(shown));
        assertTrue(shadowOf(shown).getDescription().endsWith("Bitmap (30 x 30) at (20,20) with width 10 and height 10"));
    }

    @Test
    public void previewLayoutEndsAtItsHiddenBorderColour() {
        try {
            new ImagePreviewLayout(activity, null);
            fail();
        } catch (StringIndexOutOfBoundsException expected) {
            // BorderFrameView parses a hidden colour, "" here
        }
    }

    @Test
    public void loadingOverlayShowsAPopupOverTheContentAndHides() {
        // The popup built from these arguments shows an AnimationDrawable as its frames.
        LoadingOverlay frames = new LoadingOverlay(activity, "no-such-dir", "frames");
        frames.show();
        // isShowing is checked only after the main looper has run any work posted by show.
        ShadowLooper.idleMainLooper();
        assertTrue(frames.isShowing());
        // The popup's content view holds a ViewGroup first; that group's first child carries the
        // animated background.
        ViewGroup background = (ViewGroup) ((ViewGroup) frames.popupWindow.getContentView()).getChildAt(0);
        assertTrue(background.getChildAt(0).getBackground() instanceof AnimationDrawable);
        frames.hide();
        assertFalse(frames.isShowing());

        LoadingOverlay spinner = new LoadingOverlay(activity, "none.png", "");
        spinner.show();
        // hide comes right after show, before the looper is idled. The later assert shows that
        // idling afterwards does not bring the popup back.
        spinner.hide();
        ShadowLooper.idleMainLooper();
        assertFalse(spinner.isShowing());
    }
}
