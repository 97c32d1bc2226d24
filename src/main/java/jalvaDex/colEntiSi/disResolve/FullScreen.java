/*
 * Sets every flag in one call on the activity's decor view.
 */
package jalvaDex.colEntiSi.disResolve;

import android.app.Activity;
import android.view.View;

// Full-screen game window: hides the status and navigation bars (as RelaunchActivity.hideSystemUi).
public class FullScreen {
    public static void initialize(Activity activity) {
        // The LAYOUT_* flags keep the layout steady when the bars reappear; IMMERSIVE_STICKY lets
        // a swipe show them briefly before they hide again.
        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }
}
