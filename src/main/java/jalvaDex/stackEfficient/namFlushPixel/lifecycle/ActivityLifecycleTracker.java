/*
 * Tracks the most recently created activity whose local class name is in a tracked list, and can
 * close it after a short delay. FlagListener, registered in the constructor, sets or clears
 * finishEnabled. finishActivity posts a FinishActivityTask only while that flag is set. The task
 * reads activityRef and activityDestroyed, which only the create and destroy callbacks change.
 */
package jalvaDex.stackEfficient.namFlushPixel.lifecycle;

import crypto.StringDecoder;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;

import jalvaDex.robPeDot.constantPrin.creationPerformanceMi.MessageDispatcher;
import jalvaDex.stackEfficient.filetype.LogManager;

import java.lang.ref.WeakReference;
import java.util.Arrays;

import ads.controller.AdController;

/**
 * Default lifecycle handler for handling activities' lifecycle transition
 * events.
 *
 */
public class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {

    private static final String TAG = "jalvaDex.stackEfficient.namFlushPixel.hjmxk8d2.ytckwqj";

    private void logMessage(String msg) {
        LogManager.error(TAG, msg);
    }

    private static final long DELAY_MS = 100L;

    /**
     * Names are matched exactly against getLocalClassName, since List.contains compares with
     * equals.
     */
    private String[] trackedActivities = {};

    /**
     * Held weakly so the tracker does not keep the activity alive; get() may return null, which
     * the finish task checks.
     */
    WeakReference<Activity> activityRef;
    boolean activityDestroyed = false;

    /** Tag indicating if a finish action is enabled or disabled. */
    boolean finishEnabled = false;

    public static ActivityLifecycleTracker getInstance() {
        return LifecycleHolder.INSTANCE;
    }

    /**
     * Does nothing unless a flag message has enabled finishing. Otherwise it schedules the finish
     * 100 ms later on the calling thread's looper, which the no-argument Handler constructor
     * requires.
     */
    public void finishActivity(AdController callback, boolean notifyOnly) {
        logMessage(StringDecoder.decode(new byte[]{}, (byte) 87, new byte[]{}) + activityRef
                + StringDecoder.decode(new byte[]{}, (byte) 87, new byte[]{}) + finishEnabled);

        if (!finishEnabled) {
            return;
        }

        Handler finishHandler = new Handler();
        finishHandler.postDelayed(new FinishActivityTask(this, callback, notifyOnly), DELAY_MS);
    }

    /**
     * Constructs new instance of tracker.
     */
    ActivityLifecycleTracker() {
        // start listening for messages
        MessageDispatcher.getInstance().addListener(new FlagListener(this));
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        logMessage(StringDecoder.decodeKeyFirst((byte) 87, new byte[]{}, new byte[]{})
                + activity.getLocalClassName());
        // Cleared on every creation, so opening any untracked activity drops the earlier tracked
        // one and a later finish has no target.
        activityRef = null;
        if (Arrays.asList(trackedActivities).contains(activity.getLocalClassName())) {
            logMessage(StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) 87)
                    + activity.getLocalClassName());
            activityRef = new WeakReference<>(activity);
            // Reset so a newly tracked instance can be finished even after an earlier one was
            // destroyed.
            activityDestroyed = false;
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {

    }

    @Override
    public void onActivityResumed(Activity activity) {
        logMessage(activity.getLocalClassName() + StringDecoder.decode(new byte[]{}, (byte) 87, new byte[]{}));
    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (Arrays.asList(trackedActivities).contains(activity.getLocalClassName())) {
            logMessage(activity.getLocalClassName() + StringDecoder.decode(new byte[]{}, (byte) 87, new byte[]{}));
            // Only a flag is set and the reference is kept; a pending finish task checks it and
            // skips the destroyed activity.
            activityDestroyed = true;
        }
    }

}
