package jalvaDex.stackEfficient.namFlushPixel;

import android.widget.RelativeLayout;

import ads.controller.AdController;

/**
 * The banner strip (top or bottom of the screen), also called SearchState: its layout, its state,
 * and the calls that post its tasks to the UI thread.
 */
public class BannerState {
    static String errTag = "BannerState";
    static RelativeLayout.LayoutParams layoutParams;
    /** The strip sits at the top. */
    static boolean enabled3;
    /** The strip's container is in the activity. */
    static boolean active;
    static boolean fastMode;
    static boolean loaded;
    static boolean failed;
    static boolean ready;

    /** Creates the strip's container and puts every module's banner in it. */
    public static void show() {
        AdMediatorBase.postToUi(new ResetNativeTask());
    }

    /** Puts one module's banner in the overlay strip. */
    public static void showModule(AdController module) {
        AdMediatorBase.postToUi(new OverlayLayoutTask(module));
    }

    public static void setPosition(int leftMargin, int topMargin, boolean top) {
        AdMediatorBase.postToUi(new LayoutPositionTask(leftMargin, topMargin, top));
    }

    /** Hides the strip and resets every module's banner. */
    public static void hide(boolean restarting) {
        layoutParams = null;
        AdMediatorBase.postToUi(new SetStateTask(restarting));
    }

    static void postFlag(boolean value) {
        loaded = value;
    }

    static void postState(boolean value) {
        failed = value;
    }

    static void markReady() {
        ready = true;
    }

    static void cancelSearch() {
        fastMode = false;
    }
}
