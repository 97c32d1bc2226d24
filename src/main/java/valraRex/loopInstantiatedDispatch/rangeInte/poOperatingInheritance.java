package valraRex.loopInstantiatedDispatch.rangeInte;

import android.app.Activity;

/** Keeps the activity that the host was set up with. */
class poOperatingInheritance {

    static Activity activity;

    static void gameBi(Activity activity) {
        poOperatingInheritance.activity = activity;
    }
}
