package jalvaDex.stackEfficient.namFlushPixel;

import android.app.Activity;

class ActivityTask implements Runnable {
    final Activity activity;

    ActivityTask(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        foSave.delegate.attach(activity);
    }
}
