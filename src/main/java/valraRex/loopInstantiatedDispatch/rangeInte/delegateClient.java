package valraRex.loopInstantiatedDispatch.rangeInte;

import android.app.Activity;

/** Keeps the activity that the platform was set up with. */
class delegateClient {

    static Activity activity;

    static void initialize(Activity activity) {
        delegateClient.activity = activity;
    }
}
