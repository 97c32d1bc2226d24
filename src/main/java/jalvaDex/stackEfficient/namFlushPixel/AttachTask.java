/*
 * When run, this passes the stored activity to attach on the shared foSave delegate.
 */
package jalvaDex.stackEfficient.namFlushPixel;

import android.app.Activity;

class AttachTask implements Runnable {
    final Activity activity;

    AttachTask(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        foSave.delegate.attach(activity);
    }
}
