/*
 * Reads the orientation from Resources.getSystem(), so no Context is needed; landscape, square or
 * undefined all return false.
 */
package app.shared.sdk.display;

import android.content.res.Configuration;
import android.content.res.Resources;

/** The screen's orientation. */
public class ScreenInfo {
    public static boolean isPortrait() {
        return Resources.getSystem().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }
}
