/*
 * When run, detaches the activity captured at construction through foSave.delegate.
 */
package jalvaDex.stackEfficient.namFlushPixel;

import android.app.Activity;

class DetachTask implements Runnable {
    final Activity activity;
    DetachTask(Activity activity) {
        this.activity = activity;
    }
    public void run() {
        foSave.delegate.detach(activity);
    }
}
