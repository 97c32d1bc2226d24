/*
 * Drives the game screen's lifecycle by forwarding each Android callback to the ad mediator, the
 * analytics helpers and the inherited boGame object. Work that needs MainTaskQueue runs at once
 * when MainTaskQueue.isReady() is true; otherwise it is wrapped in a task object that holds this
 * activity and is enqueued or posted to run later. onCreate schedules the startup tasks, and
 * onRestart starts the session at most once per instance. Destroying the activity disposes the
 * game and then ends the app's processes, this one last.
 */
package jalvaDex.stackEfficient.popSoDatabase;

import crypto.StringDecoder;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Process;
import android.view.KeyEvent;

import java.util.Iterator;

import valraRex.loopInstantiatedDispatch.rangeInte.modePrioCom;
import valraRex.loopInstantiatedDispatch.rangeInte.pixeMod;

import jalvaDex.colEntiSi.disResolve.FullScreen;
import jalvaDex.colEntiSi.intFoArchitecture.Analytics;
import jalvaDex.robPeDot.constantPrin.analytics.TenjinHelper;
import jalvaDex.robPeDot.constantPrin.taskqueue.MainTaskQueue;
import jalvaDex.robPeDot.constantPrin.resolveQueRe.AnalyticsTracker;
import jalvaDex.stackEfficient.namFlushPixel.AdMediator;
import jalvaDex.stackEfficient.filetype.AppLogger;

import ads.controller.AdController;

public class GameLauncherActivity extends pixeMod {

    /**
     * Shared tag for every log line in this class, also passed as the name of the back-key
     * analytics event.
     */
    private static final String logTag = StringDecoder.decodeSalted((byte) -15, new byte[]{},
            new byte[]{});
    /**
     * Set true in onStop and cleared in onRestart, so it holds while the activity is stopped; the
     * VerifyTask posted in onStop receives this activity.
     */
    boolean stopped = false;
    /**
     * Once set in onRestart it is never reset, so the session start there happens at most once per
     * activity instance.
     */
    boolean bootDone = false;

    /**
     * Any exception from starting the mediator is caught and only its message is logged, so
     * onRestart or the RefreshTask carries on.
     */
    final void startSession() {
        try {
            AppLogger.error(logTag, StringDecoder.decodeKeyed(new byte[]{}, (byte) -15, new byte[]{}));
            AdMediator.start(modePrioCom.getHost());
        } catch (Exception e) {
            AppLogger.info(logTag, e.getMessage());
        }
    }

    /**
     * Reached from onStop, either directly or through ReleaseResourcesTask when the queue is not
     * yet ready.
     */
    final void releaseResources() {
        AppLogger.error(logTag, StringDecoder.decodeKeyed(new byte[]{}, (byte) -15, new byte[]{}));
        AdMediator.onResume();
        boGame.onResume();
    }

    private void killAllProcesses() {
        try {
            // Only processes whose pid differs from this one are killed in the loop; this process
            // is killed after the loop.
            ActivityManager activityManager = (ActivityManager) this
                    .getSystemService(StringDecoder.decodeKeyed(new byte[]{}, (byte) -15, new byte[]{}));
            Iterator iterator = activityManager.getRunningAppProcesses().iterator();
            while (iterator.hasNext()) {
                ActivityManager.RunningAppProcessInfo info = (ActivityManager.RunningAppProcessInfo) iterator
                        .next();
                if (info.pid != Process.myPid()) {
                    Process.killProcess(info.pid);
                }
            }
        } catch (Exception ignored) {
        }
        // Any failure while listing or killing the other processes is swallowed, so this self-kill
        // still runs.
        Process.killProcess(Process.myPid());
    }

    /**
     * super is never called and false is returned for every key, so no key event gets the default
     * handling; on back, the confirmation dialog decides what happens.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Back key pressed down: report it and ask for confirmation
        if (event.getAction() == 0 && event.getKeyCode() == 4) {
            AnalyticsTracker.getInstance().reportEvent(this.getApplicationContext(), GameLauncherActivity.logTag,
                    StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) -15));
            AppLogger.debug(logTag, StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) -15));
            ConfirmationDialog.getInstance().showConfirmDialog(this);
        }
        return false;
    }

    /**
     * The numbers and flags passed here are interpreted by MainTaskQueue.
     */
    public void scheduleTasks() {
        MainTaskQueue.submit(new FileInstallTask(this), 1);
        MainTaskQueue.enqueue(new LauncherTask(this), 40, true, true);
    }

    protected void hideScreen() {
        FullScreen.initialize(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The game object sees the result first; the default handler runs only when it reports
        // that it did not handle it.
        if (!boGame.handleActivityResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AppLogger.error(logTag, StringDecoder.decodeKeyed(new byte[]{},
                (byte) -15, new byte[]{}));
        super.onCreate(savedInstanceState);
        AnalyticsTracker.getInstance().reportEvent(this.getApplicationContext(),
                StringDecoder.decodeSalted((byte) -15, new byte[]{}, new byte[]{}),
                StringDecoder.decodeSalted((byte) -15, new byte[]{}, new byte[]{}));
        try {
            // Throwable is caught here, so Errors as well as exceptions from the Tenjin helper are
            // logged and creation continues.
            TenjinHelper.onResume(this);
        } catch (Throwable e) {
            AppLogger.info(logTag, StringDecoder.decodeKeyed(new byte[]{}, (byte) -15, new byte[]{}) + e.getMessage());
        }
        Analytics.onActivityReady(this);
        this.getWindow().setBackgroundDrawableResource(android.R.color.black);
        // The callback is registered before the startup tasks are queued, so it is in place when
        // they run.
        modePrioCom.setStringPairCallback(new LogSink());
        this.scheduleTasks();
        AppLogger.error(logTag,
                StringDecoder.decodeSalted((byte) -15, new byte[]{}, new byte[]{}));
    }

    @Override
    protected void onDestroy() {
        AppLogger.error(logTag, StringDecoder.decodeKeyed(new byte[]{},
                (byte) -15, new byte[]{}));
        super.onDestroy();
        AdMediator.startUp();
        boGame.disposeAll();
        killAllProcesses();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stores the new intent so that later getIntent calls return it instead of the one that
        // started the activity.
        this.setIntent(intent);
    }

    @Override
    protected void onPause() {
        super.onPause();
        AppLogger.error(GameLauncherActivity.logTag,
                StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) -15));
        // If the queue is not ready, NativeInitTask is posted with 1010 and false in place of the
        // direct mediator call.
        if (MainTaskQueue.isReady()) {
            AppLogger.error(GameLauncherActivity.logTag,
                    StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) -15));
            AdMediator.onStop();
        } else {
            AppLogger.error(GameLauncherActivity.logTag, StringDecoder.decodeKeyed(new byte[]{}, (byte) -15, new byte[]{}));
            MainTaskQueue.post(new NativeInitTask(this), 1010, false);
        }
        try {
            TenjinHelper.onStop(this);
        } catch (Throwable e) {
            AppLogger.info(logTag,
                    StringDecoder.decodeSalted((byte) -15, new byte[]{}, new byte[]{}) + e.getMessage());
        }
        // Each helper call has its own try, so a failure in the Tenjin call does not skip this
        // one.
        try {
            Analytics.notifyUiRefresh();
        } catch (Throwable e) {
            AppLogger.info(logTag,
                    StringDecoder.decodeSalted((byte) -15, new byte[]{}, new byte[]{}) + e.getMessage());
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        AppLogger.debug(logTag, StringDecoder.decodeKeyed(new byte[]{}, (byte) -15, new byte[]{}));
        this.stopped = false;
        // Only the first restart of this instance reports the metric and starts the session; later
        // restarts just clear the stopped flag.
        if (!this.bootDone) {
            this.bootDone = true;
            Analytics.creationPerformanceMi(StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) -15), null);
            if (MainTaskQueue.isReady()) {
                this.startSession();
            } else {
                // RefreshTask holds this activity and stands in for startSession until the queue
                // is ready.
                MainTaskQueue.enqueue(new RefreshTask(this), 45, false, true);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        AppLogger.error(GameLauncherActivity.logTag,
                StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) -15));
        if (MainTaskQueue.isReady()) {
            AdMediator.onPause();
        } else {
            // NativeLoadTask holds this activity and stands in for the direct mediator call while
            // the queue is not ready.
            MainTaskQueue.enqueue(new NativeLoadTask(this), 80, false, true);
        }
        try {
            TenjinHelper.onPause(this);
        } catch (Throwable e) {
            AppLogger.info(logTag, StringDecoder.decodeKeyed(new byte[]{}, (byte) -15, new byte[]{}) + e.getMessage());
        }
        try {
            Analytics.resumeUi();
        } catch (Throwable e) {
            AppLogger.info(logTag, StringDecoder.decodeKeyed(new byte[]{}, (byte) -15, new byte[]{}) + e.getMessage());
        }
    }

    @Override
    protected void onStart() {
        AppLogger.error(GameLauncherActivity.logTag,
                StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) -15));
        super.onStart();
        if (MainTaskQueue.isReady()) {
            AdMediator.destroyModules();
            boGame.onPause();
        } else {
            // PauseTask holds this activity and stands in for the mediator and game calls above.
            MainTaskQueue.enqueue(new PauseTask(this), 60, false, true);
        }
    }

    @Override
    protected void onStop() {
        AppLogger.error(logTag, StringDecoder.decodeKeyed(new byte[]{}, (byte) -15,
                new byte[]{}));
        super.onStop();
        this.stopped = true;
        // The Handler is bound to the looper of the calling main thread, so VerifyTask runs there
        // 200 ms after the stop.
        new Handler().postDelayed(new VerifyTask(this), 200L);
        if (MainTaskQueue.isReady()) {
            this.releaseResources();
        } else {
            // ReleaseResourcesTask later calls the same work as releaseResources.
            MainTaskQueue.post(new ReleaseResourcesTask(this), 2000, false);
        }
    }

    /**
     * Enters full screen, asks boGame to check Play services with this activity, and passes the
     * current time in milliseconds to AdController.
     */
    protected void paletteInnerLif() {
        AppLogger.error(logTag, StringDecoder.decodeKeyed(new byte[]{}, (byte) -15, new byte[]{}));
        this.hideScreen();
        boGame.checkPlayServices(this);
        AdController.recordTimestamp(System.currentTimeMillis());
    }
}
