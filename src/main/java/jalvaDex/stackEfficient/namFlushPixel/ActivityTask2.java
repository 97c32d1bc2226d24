package jalvaDex.stackEfficient.namFlushPixel;

import android.app.Activity;

class ActivityTask2 implements Runnable {
    final Activity activity;
    ActivityTask2(Activity activity) {
        this.activity = activity;
    }
    public void run() {
        foSave.delegate.detach(activity);
    }
}
