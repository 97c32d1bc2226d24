/*
 * Receives every activity lifecycle callback from Android and logs it under the owning
 * application's log tag, appending a decoded label and the activity itself. Only in the main
 * process does it also forward the event to AnalyticsTracker, through a page hook and a
 * recordEvent call keyed by the activity's local class name. Creation and destruction keep the
 * ActivityStack singleton in step, adding on create and removing on destroy. Resume is the only
 * callback here that writes the shared static SdkApplication.currentActivity.
 */
package jalvaDex.robPeDot.constantPrin.resolveQueRe;

import crypto.StringDecoder;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import jalvaDex.robPeDot.constantPrin.AppConfig;
import jalvaDex.stackEfficient.filetype.AppLogger;
import jalvaDex.stackEfficient.activity.ActivityStack;

class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {
    /**
     * Supplies the log tag, the main-process flag and the application context read by every
     * callback, for the lifetime of this tracker.
     */
    final SdkApplication application;

    ActivityLifecycleTracker(SdkApplication sdkApplication) {
        this.application = sdkApplication;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        // Logging happens in every process, before the main-process check, so secondary processes
        // still leave a trace of each lifecycle step.
        AppLogger.error(this.application.logTag, activity.getLocalClassName() + StringDecoder.decodeKeyed(new byte[]{}, (byte) 75, new byte[]{}) + activity);
        // The activity is added to the stack before AppConfig.setupActivity runs, so it is already
        // tracked when setup runs.
        ActivityStack.getInstance().addActivity(activity);
        AppConfig.setupActivity(activity);
        // Outside the main process only the log and stack steps above run; no analytics are
        // recorded.
        if (this.application.isMainProcess) {
            AnalyticsTracker.getInstance().recordEvent(this.application.getApplicationContext(), activity.getLocalClassName(), StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) 75));
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        AppLogger.error(this.application.logTag, activity.getLocalClassName() + StringDecoder.decodeSalted((byte) 75, new byte[]{}, new byte[]{}) + activity);
        // Mirrors addActivity in onActivityCreated so the stack does not keep activities that have
        // been destroyed.
        ActivityStack.getInstance().removeActivity(activity);
        // 128 == WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
        activity.getWindow().clearFlags(128);
        if (this.application.isMainProcess) {
            AnalyticsTracker.getInstance().recordEvent(this.application.getApplicationContext(), activity.getLocalClassName(), StringDecoder.decodeKeyed(new byte[]{}, (byte) 75, new byte[]{}));
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        AppLogger.error(this.application.logTag, activity.getLocalClassName() + StringDecoder.decodeKeyed(new byte[]{}, (byte) 75, new byte[]{}) + activity);
        if (this.application.isMainProcess) {
            // The pause hook pairs with onPageResumed below; both use the local class name, so the
            // same activity maps to the same page key.
            AnalyticsTracker.getInstance().onPagePaused(activity.getLocalClassName());
            AnalyticsTracker.getInstance().recordEvent(this.application.getApplicationContext(), activity.getLocalClassName(), StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) 75));
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        AppLogger.error(this.application.logTag, activity.getLocalClassName() + StringDecoder.decodeSalted((byte) 75, new byte[]{}, new byte[]{}) + activity);
        if (this.application.isMainProcess) {
            // Nothing in this class clears this field on pause, stop or destroy, so it keeps
            // referring to the last resumed activity until another one resumes.
            SdkApplication.currentActivity = activity;
            AnalyticsTracker.getInstance().onPageResumed(activity.getLocalClassName());
            AnalyticsTracker.getInstance().recordEvent(this.application.getApplicationContext(), activity.getLocalClassName(), StringDecoder.decodeSalted((byte) 75, new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        AppLogger.error(this.application.logTag, activity.getLocalClassName() + StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) 75) + activity);
        // State saving has no page hook; in the main process it only produces a recordEvent call.
        if (this.application.isMainProcess) {
            AnalyticsTracker.getInstance().recordEvent(this.application.getApplicationContext(), activity.getLocalClassName(), StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) 75));
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        AppLogger.error(this.application.logTag, activity.getLocalClassName() + StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) 75) + activity);
        if (this.application.isMainProcess) {
            // Start and stop bracket the resume and pause calls, giving the tracker two nested
            // page intervals per visible activity.
            AnalyticsTracker.getInstance().onPageStarted(activity.getLocalClassName());
            AnalyticsTracker.getInstance().recordEvent(this.application.getApplicationContext(), activity.getLocalClassName(), StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) 75));
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        AppLogger.error(this.application.logTag, activity.getLocalClassName() + StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) 75) + activity);
        if (this.application.isMainProcess) {
            AnalyticsTracker.getInstance().onPageStopped(activity.getLocalClassName());
            AnalyticsTracker.getInstance().recordEvent(this.application.getApplicationContext(), activity.getLocalClassName(), StringDecoder.decodeSalted((byte) 75, new byte[]{}, new byte[]{}));
        }
    }
}
