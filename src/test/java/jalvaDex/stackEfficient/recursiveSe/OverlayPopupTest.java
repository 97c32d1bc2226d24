/*
 * Checks the singleton OverlayManager's popup across activities: either button closes a shown
 * popup and clears popupWindow, a popup shown after its first activity has finished goes into the
 * new activity's content frame, and request on the finished activity calls back with false.
 */
package jalvaDex.stackEfficient.recursiveSe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class OverlayPopupTest {

    @Test
    public void popupShowsAndEachButtonClosesIt() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        OverlayManager overlay = OverlayManager.getInstance();
        for (int button : new int[] {ui.R.id.close_layout, ui.R.id.goto_button}) {
            overlay.showPopup(activity);
            assertTrue(overlay.popupWindow.isShowing());
            overlay.popupWindow.getContentView().findViewById(button).performClick();
            assertNull(overlay.popupWindow);
        }
        ActivityController<Activity> next = Robolectric.buildActivity(Activity.class).setup();
        activity.finish();
        overlay.showPopup(next.get()); // anchored in the new activity, not the finished one
        // A plain Activity with no content set has an empty content frame, so one child means the
        // popup put exactly one view there.
        assertEquals(1, ((ViewGroup) next.get().findViewById(android.R.id.content)).getChildCount());
        overlay.popupWindow.getContentView().findViewById(ui.R.id.close_layout).performClick();
        // It starts true, so the check after request passes only if the callback ran before
        // request returned and got false.
        boolean[] answer = {true};
        overlay.request(activity, ok -> answer[0] = ok);
        assertFalse(answer[0]);
    }
}
