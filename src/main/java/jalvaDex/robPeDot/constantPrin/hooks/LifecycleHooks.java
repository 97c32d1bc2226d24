/*
 * Offers static hooks for activity creation, start, pause, resume and destruction; every body is
 * empty, so calling them changes neither the activity nor its bundle.
 */
package jalvaDex.robPeDot.constantPrin.hooks;

import android.app.Activity;
import android.os.Bundle;

public class LifecycleHooks {

    private static final String tag = "";

    public static void  onCreate(Activity activity, Bundle savedInstanceState) {

    }

    public static void onStart(Activity activity) {

    }

    public static void onDestroy(Activity activity) {

    }

    public static void onPause(Activity activity) {

    }

    public static void onResume(Activity activity) {

    }

}
