/*
 * Launches GameLauncherActivity under Robolectric and checks what happens at launch. It covers the
 * Tenjin connect, task-queue readiness, new-player detection from a log file and a first-launch
 * time, hidden navigation, lifecycle forwarding to ad modules, session restarts, the back-key exit
 * dialog and activity-result delivery. launch clears the logs and the process-wide MainTaskQueue,
 * builds the activity through setup, and idles three seconds so queued tasks run. started reads
 * GameStarter log lines to see which new-player flag the start used.
 */
package jalvaDex.stackEfficient.popSoDatabase;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import ads.controller.AdController;
import com.tenjin.android.TenjinSDK;
import jalvaDex.robPeDot.constantPrin.taskqueue.MainTaskQueue;
import jalvaDex.stackEfficient.filetype.AppLogger;
import jalvaDex.stackEfficient.namFlushPixel.AdMediatorBase;
import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import valraRex.loopInstantiatedDispatch.rangeInte.modePrioCom;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

    /** A module that records the lifecycle calls the mediator hands it. */
    static class Probe extends AdController {
        final List<String> calls = new ArrayList<>();
        Probe() { super("probe"); }
        @Override public void showAd() { calls.add("showAd"); }
        @Override public void resumeAd() { calls.add("resumeAd"); }
        @Override public void onAdPaused() { calls.add("onAdPaused"); }
        @Override public void onAdImpression() { calls.add("onAdImpression"); }
    }

    private static void idle() {
        // Three seconds of looper time lets the delayed launch tasks run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    private static ActivityController<GameLauncherActivity> launch() {
        // Clearing the log first keeps started from matching a GameStarter line left by an earlier
        // test.
        ShadowLog.clear();
        MainTaskQueue.getInstance().clear(); // one queue a process: each test is a new launch
        ActivityController<GameLauncherActivity> controller = Robolectric.buildActivity(GameLauncherActivity.class).setup();
        idle();
        return controller;
    }

    private static boolean started(boolean newPlayer) {
        // The match is on the exact message, so the true and false cases are separate lines.
        return ShadowLog.getLogsForTag("GameStarter").stream().anyMatch(l -> l.msg.equals("start, new player: " + newPlayer));
    }

    @Test
    public void launchStartsTenjinAndRunsTheQueuedTasksWithTheLaunchChecks() {
        GameLauncherActivity activity = launch().get();
        assertTrue(MainTaskQueue.isReady());
        assertTrue(TenjinSDK.getInstance(activity, null).events.contains("connect"));
        assertTrue("first launch: no log file yet", started(true));
        // A nonzero result means SYSTEM_UI_FLAG_HIDE_NAVIGATION is set on the decor view.
        assertNotEquals(0, activity.getWindow().getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        assertTrue(AdController.clickCount > 0);
    }

    @Test
    public void returningPlayerAfterTheFirstDayIsNotNew() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        File log = new File(AppLogger.getLogFilePath(app));
        // An existing log file plus a first_launch two days old make the player a returning one,
        // so only the false start line may appear.
        assertTrue(log.getParentFile().mkdirs() && log.createNewFile());
        app.getSharedPreferences("launch_info", Context.MODE_PRIVATE).edit()
                .putLong("first_launch", System.currentTimeMillis() - 2 * 24 * 3600 * 1000L).commit();
        launch();
        assertTrue(started(false));
        assertFalse(started(true));
    }

    @Test
    public void lifecycleReachesTheAdModulesAndRestartAfterAStopStartsASession() {
        ActivityController<GameLauncherActivity> controller = launch();
        Probe probe = new Probe();
        AdMediatorBase.modules.put("probe", probe);
        controller.pause().stop();
        idle();
        // After a pause and stop, bootDone is false, so the next restart begins a session.
        assertFalse("VerifyTask: still stopped, so the next restart starts a session", controller.get().bootDone);
        controller.restart().resume();
        idle();
        assertTrue(controller.get().bootDone);
        // These four hooks, in this order, are what the restart and resume above produce.
        assertEquals(List.of("resumeAd", "onAdPaused", "onAdImpression", "showAd"), probe.calls);
        controller.pause().stop().restart();
        assertTrue("a restart while booted starts no new session", controller.get().bootDone);
        // A non-null list gives destroy something to clear; the null check below shows that
        // destroy disposes billing.
        boGame.inAppSkus = new ArrayList<>();
        controller.stop().destroy();
        assertNull("billing disposed", boGame.inAppSkus);
        // The probe is removed so the shared static module map doesn't carry it into later tests.
        AdMediatorBase.modules.remove("probe");
    }

    @Test
    public void backKeyAsksAndOnlyYesExits() {
        GameLauncherActivity activity = launch().get();
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        activity.dispatchKeyEvent(back);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The negative button closes the dialog and keeps the activity; only the positive button,
        // on a second dialog, finishes it.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());
        activity.dispatchKeyEvent(back);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void activityResultReachesTheEngineHostOnce() {
        GameLauncherActivity activity = launch().get();
        List<Integer> results = new ArrayList<>();
        // The listener records each request code, so one entry after the single call with code 7
        // shows the result was delivered once.
        modePrioCom.addActivityResultListener((request, result, data) -> results.add(request));
        activity.onActivityResult(7, -1, new Intent());
        assertEquals(1, results.size());
    }
}
