/*
 * Checks SplashAdView's progress image. animateProgress sets its width over time, and
 * finishProgress runs it up to the full bar width taken from layoutSpecs[3], then deactivates the
 * view and clears progressAnimator. The test fills the view's fields directly and advances the
 * main looper clock so each animation can finish.
 */
package jalvaDex.robPeDot.constantPrin.imagepreview;

import static org.junit.Assert.*;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import jalvaDex.robPeDot.constantPrin.genFormal.ItemInfo;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class SplashAdViewTest {

    @Test
    public void finishFillsTheProgressBarToItsFullWidthThenDismisses() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SplashAdView splash = new SplashAdView(activity, "", "other");
        ItemInfo bar = new ItemInfo();
        bar.endIndex = 200; // full width
        bar.size = 10;      // left margin
        // The bar geometry is read from slot 3 of layoutSpecs, so only that slot is filled.
        splash.layoutSpecs[3] = bar;
        splash.progressImage = new ImageView(activity);
        splash.progressImage.setLayoutParams(new RelativeLayout.LayoutParams(0, 10));
        splash.progress = 40;
        splash.animateProgress(0, 80);
        // Advances main-looper time by one second, enough for the animation to end so the width
        // holds its final value.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // After animateProgress(0, 80) has finished, the image's layout width reads 80.
        assertEquals(80, splash.progressImage.getLayoutParams().width);

        splash.finishProgress();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(splash.progressImage.getLayoutParams().width >= 199); // 100 % is reached at 199.5 px
        // Once finished, the view reports inactive and has dropped its animator, which is why
        // progressAnimator is null.
        assertFalse(splash.isActive());
        assertNull(splash.progressAnimator);
    }
}
