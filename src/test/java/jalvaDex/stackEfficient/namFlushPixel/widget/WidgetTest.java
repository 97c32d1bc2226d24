/*
 * Tests four custom views on a Robolectric activity by calling measure, layout, draw and
 * onInterceptTouchEvent directly and checking sizes, text size and intercept results.
 * MaxSizeFrameLayout is built from an attribute set. AutoSizeTextView is drawn onto a bitmap
 * canvas before its size is read. TouchTargetLayout is tested both on its own and nested below
 * another view inside a real content view. The touch helper builds ACTION_DOWN events at the given
 * coordinates.
 */
package jalvaDex.stackEfficient.namFlushPixel.widget;

import static org.junit.Assert.*;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.text.Layout;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.MeasureSpec;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import jalvaDex.stackEfficient.filetype.DisplayUtils;

@RunWith(RobolectricTestRunner.class)
public class WidgetTest {

    /**
     * A fresh activity, created through setup, for each test instance gives the views a running
     * context.
     */
    final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void maxSizeFrameLayoutCapsItsSizeFromTheXmlAttributes() {
        // The caps come from attributes: maxWidth of 120px and maxHeight of 80px.
        MaxSizeFrameLayout layout = new MaxSizeFrameLayout(activity, Robolectric.buildAttributeSet()
                .addAttribute(resources.R.attr.maxWidth, "120px")
                .addAttribute(resources.R.attr.maxHeight, "80px").build());
        // The exact width of 500 is capped to 120; the height of 60 is under the 80 cap, so it
        // stays 60.
        layout.measure(MeasureSpec.makeMeasureSpec(500, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(60, MeasureSpec.EXACTLY));
        assertEquals(120, layout.getMeasuredWidth());
        assertEquals(60, layout.getMeasuredHeight());
    }

    @Test
    public void autoSizeTextViewShrinksLongTextToTheWidth() {
        AutoSizeTextView view = new AutoSizeTextView(activity, null);
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, 60);
        view.setMaxLines(1);
        // Twelve copies of the phrase make the text far wider than 300 px at 60 px, which forces a
        // shrink.
        view.setText("a label too long for the width ".repeat(12));
        // This is the unshrunk width at 60 px, used to predict the fitted size.
        float wide = Layout.getDesiredWidth(view.getText(), view.getPaint());
        view.measure(MeasureSpec.makeMeasureSpec(300, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(100, MeasureSpec.EXACTLY));
        view.layout(0, 0, 300, 100);
        // The size is read only after draw, so the test depends on the view having resized by
        // then.
        view.draw(new Canvas(Bitmap.createBitmap(300, 100, Bitmap.Config.ARGB_8888)));
        // The expected size scales 60 px by 300/wide, with a floor of 11 dp: if wide were 6000 px,
        // 60*300/6000 = 3 px and the 11 dp floor would win; 0.5 px is the tolerance.
        assertEquals(Math.max(DisplayUtils.dpToPx(activity, 11f), 60f * 300 / wide), view.getTextSize(), 0.5);
    }

    @Test
    public void touchTargetLayoutInterceptsTouchesOutsideItsTarget() {
        TouchTargetLayout layout = new TouchTargetLayout(activity);
        View target = new View(activity);
        layout.addView(target);
        layout.measure(MeasureSpec.makeMeasureSpec(200, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(200, MeasureSpec.EXACTLY));
        layout.layout(0, 0, 200, 200);
        // The target covers 0 to 50 on both axes inside the 200 by 200 layout.
        target.layout(0, 0, 50, 50);
        layout.setTargetView(target);
        // Intercepting is off at first, so even a touch outside the target passes through.
        assertFalse(layout.onInterceptTouchEvent(touch(100, 100)));
        layout.setInterceptEnabled(true);
        // Once enabled, (10, 10) inside the target is not intercepted, while (100, 100) outside it
        // is.
        assertFalse(layout.onInterceptTouchEvent(touch(10, 10)));
        assertTrue(layout.onInterceptTouchEvent(touch(100, 100)));
    }

    @Test
    public void touchTargetLayoutBelowTheWindowTopFindsItsTargetInItsOwnCoordinates() {
        LinearLayout column = new LinearLayout(activity);
        column.setOrientation(LinearLayout.VERTICAL);
        // A spacer 100 px tall pushes the layout down to y = 100 in the window.
        column.addView(new View(activity), new LinearLayout.LayoutParams(200, 100));
        TouchTargetLayout layout = new TouchTargetLayout(activity);
        View target = new View(activity);
        layout.addView(target, new FrameLayout.LayoutParams(50, 50));
        column.addView(layout, new LinearLayout.LayoutParams(200, 200));
        activity.setContentView(column);
        ShadowLooper.idleMainLooper();
        layout.setTargetView(target);
        layout.setInterceptEnabled(true);
        // The event coordinates are in the layout's own space: (10, 10) lands on the target at its
        // top-left even though the layout sits 100 px down, while (10, 110) is below the 50 px
        // target.
        assertFalse(layout.onInterceptTouchEvent(touch(10, 10)));
        assertTrue(layout.onInterceptTouchEvent(touch(10, 110)));
    }

    static MotionEvent touch(float x, float y) {
        long now = SystemClock.uptimeMillis();
        return MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0);
    }
}
