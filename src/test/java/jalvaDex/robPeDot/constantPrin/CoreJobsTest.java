/*
 * Drives the static bridge classes inside a Robolectric activity with the native engine library
 * loaded: registerProcedure, DialogManager, OrientationManager, MessageDispatcher and related
 * helpers. Setup gives registerProcedure an activity and a dispatcher. The dispatcher records each
 * task in sent and then hands it to a pixeMod host to execute, so tests can check both what was
 * queued and each task's type and fields. Many jobs post work to the main looper, so tests idle
 * ShadowLooper before asserting. Several tests expect a NullPointerException where a system
 * service lookup yields null, and take that as the point where the job stops.
 */
package jalvaDex.robPeDot.constantPrin;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Environment;
import android.widget.FrameLayout;
import android.content.pm.ActivityInfo;
import jalvaDex.robPeDot.constantPrin.creationPerformanceMi.MessageDispatcher;
import jalvaDex.robPeDot.constantPrin.creationPerformanceMi.MessageListener;
import jalvaDex.robPeDot.constantPrin.inSuScroll.OrientationManager;
import jalvaDex.robPeDot.constantPrin.prefQualifierImplementation.defineDead;
import jalvaDex.robPeDot.constantPrin.prinDebug.DeviceIdentifier;
import jalvaDex.robPeDot.constantPrin.routineEquivalentPr.NetworkMonitor;
import jalvaDex.stackEfficient.activity.ActivityStack;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import javax.imageio.ImageIO;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;
import valraRex.loopInstantiatedDispatch.rangeInte.EngineCalls;
import valraRex.loopInstantiatedDispatch.rangeInte.pixeMod;

/** The engine's calls into registerProcedure and DialogManager; results go back through pixeMod's queue. */
@RunWith(RobolectricTestRunner.class)
public class CoreJobsTest {
    /**
     * The activity handed to registerProcedure; started intents and orientation requests are read
     * back from it.
     */
    Activity activity;
    /**
     * Holds every task passed to the dispatcher in call order; tests index into it by position.
     */
    final List<Runnable> sent = new ArrayList<>();

    @Before
    public void engineActivity() {
        // Loaded before every test; System.loadLibrary ignores a repeat load of the same library
        // in the same class loader.
        System.loadLibrary("engine");
        activity = Robolectric.buildActivity(Activity.class).create().get();
        registerProcedure.setActivity(activity);
        // The host is built but not created; only its execute method is used to run the dispatched
        // tasks.
        pixeMod host = Robolectric.buildActivity(pixeMod.class).get();
        // Each task is recorded before it runs, so a task that fails still leaves its entry in
        // sent.
        registerProcedure.setDispatcher(task -> {
            sent.add(task);
            host.execute(task);
        });
    }

    @Test
    public void resultsReachTheEngineStandInThroughTheDispatcher() {
        // The four overloads yield three task types. The one- and two-argument calls build
        // DirectoryExitRunnable, the second with displayMode 2. The string pair builds
        // GroupCheckRunnable, and the three-argument call builds ProcedureTask with index 3.
        registerProcedure.postLog("a");
        registerProcedure.postLog("b", 2);
        registerProcedure.postLog("c", "d");
        registerProcedure.postLog("e", "f", 3);
        ShadowLooper.idleMainLooper(); // an UnsatisfiedLinkError here would mean the engine is not reached
        assertEquals(4, sent.size());
        assertTrue(sent.get(0) instanceof DirectoryExitRunnable);
        assertEquals(2, ((DirectoryExitRunnable) sent.get(1)).displayMode);
        assertTrue(sent.get(2) instanceof GroupCheckRunnable);
        assertEquals(3, ((ProcedureTask) sent.get(3)).index);
    }

    @Test
    public void engineDialogShowsItsTextsAndAClickReachesControlResolution() {
        // The texts and the value are set first, and the looper is idled so that any work the
        // setters posted runs before the dialog is shown.
        DialogManager.setTitle("Title");
        DialogManager.setMessage("Message");
        DialogManager.setText("typed");
        DialogManager.setNegativeButton("No");
        DialogManager.setValue(7);
        ShadowLooper.idleMainLooper();
        DialogManager.showMessage("Yes");
        DialogManager.showDialog();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Title", shadowOf(dialog).getTitle().toString());
        assertEquals("Message", shadowOf(dialog).getMessage().toString());
        assertEquals("typed", DialogManager.getInputText());
        // Clicking the negative button dispatches a ResolutionTask that carries the earlier value
        // 7 as width and 2 as height; it is the last entry in sent.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        ResolutionTask result = (ResolutionTask) sent.get(sent.size() - 1);
        assertEquals(7, result.width);
        assertEquals(2, result.height);
    }

    @Test
    public void vibrationPatternIsRecordedInPairsAndClosedOnceWhenPlayed() {
        registerProcedure.argOverrideLi();
        // After two pairs the list is 0, 200, 50, 60: the first pair's first value, 100, does not
        // appear yet.
        registerProcedure.busiPair(100, 200);
        registerProcedure.busiPair(50, 60);
        assertEquals(List.of(0L, 200L, 50L, 60L), registerProcedure.pendingList);
        // Closing appends the held 100 and a 0, and intervalMillis is the sum of the list:
        // 0+200+50+60+100+0 = 410.
        registerProcedure.sourceRuntimeOrd(false);
        assertEquals(List.of(0L, 200L, 50L, 60L, 100L, 0L), registerProcedure.pendingList);
        assertEquals(410L, registerProcedure.intervalMillis);
        assertTrue(registerProcedure.hideTask instanceof VibratePatternRunnable);
        // A pair added after closing takes the place of the closing 100, 0 entries instead of
        // following them.
        registerProcedure.busiPair(10, 20);
        assertEquals(List.of(0L, 200L, 50L, 60L, 10L, 20L), registerProcedure.pendingList);
        registerProcedure.equivalenceAppSearch(0);
        registerProcedure.incrementSubt(true);
        ShadowLooper.idleMainLooper();
        // After the playback calls and a looper turn, argOverrideLi leaves pendingList null.
        registerProcedure.argOverrideLi();
        assertNull(registerProcedure.pendingList);
    }

    @Test
    public void hiddenServiceNamesEndTheClipboardJobs() {
        // the clipboard service name is a hidden string: getSystemService("") gives null
        assertThrows(NullPointerException.class, () -> registerProcedure.mouseBr("text"));
        assertThrows(NullPointerException.class, registerProcedure::levelDereferenceBusi);
    }

    @Test
    public void shareUrlAndComponent() {
        // Sharing wraps the send intent in a chooser, which is the next activity started.
        registerProcedure.insLifetime(new String[] {"uri"}, "text", "subject");
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(activity).getNextStartedActivity().getAction());
        // openUrl returns true and starts an activity whose data is the URL exactly as given.
        assertTrue(registerProcedure.openUrl("http://127.0.0.1/page"));
        assertEquals("http://127.0.0.1/page", shadowOf(activity).getNextStartedActivity().getDataString());
        registerProcedure.launchComponent("act", "some.Screen");
        Intent launched = shadowOf(activity).getNextStartedActivity();
        assertEquals("act", launched.getAction());
        assertEquals("some.Screen", launched.getComponent().getClassName());
        // the command names are hidden: only "" is known
        assertFalse(registerProcedure.libraryPaInfrastructure("exit"));
    }

    @Test
    public void theFirstCommandNameShowsTheAppInfoDialogWhosePositiveButtonExits() throws Exception {
        // the command names are hidden strings: "" is the one the code accepts
        assertTrue(registerProcedure.libraryPaInfrastructure(""));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Game", shadowOf(dialog).getTitle().toString()); // the app's label
        // the exit finishes every activity on the stack: keep earlier tests' activities out of it
        ReflectionHelpers.<List<Activity>>getField(ActivityStack.getInstance(), "activities").retainAll(List.of(activity));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The exit completes asynchronously, so the loop polls up to 50 times, 20 ms apart (about
        // one second), idling the main looper on each pass until the activity is finishing.
        for (int i = 0; i < 50 && !activity.isFinishing(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(activity.isFinishing());
    }

    @Test
    public void storagePathPackageCheckAndSavedPicture() throws Exception {
        // After initStoragePath, the path from stDefiExit is an existing directory whose name ends
        // in the package name.
        registerProcedure.initStoragePath(activity);
        File dir = new File(registerProcedure.stDefiExit());
        assertTrue(dir.isDirectory());
        assertTrue(dir.getPath().endsWith(activity.getPackageName()));
        assertTrue(registerProcedure.isPackageInstalled(activity, activity.getPackageName()));
        assertFalse(registerProcedure.isPackageInstalled(activity, "no.such.app"));
        // Saving a picture path returns true and dispatches a DirectoryExitRunnable as the first
        // task.
        assertTrue(registerProcedure.idIteration(new File(dir, "shot.png").getPath()));
        ShadowLooper.idleMainLooper();
        assertTrue(sent.get(0) instanceof DirectoryExitRunnable);
    }

    @Test
    public void withTheStoragePermissionTheStartedHostKeepsItsFilesOnExternalStorage() {
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int sdk = Build.VERSION.SDK_INT;
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 29); // the permission decides up to Android 10
        try {
            // Creating pixeMod sets its storage path; the SDK level is restored in the finally
            // block, so later tests see the real value even if creation throws.
            Robolectric.buildActivity(pixeMod.class).create();
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
        assertTrue(registerProcedure.stDefiExit().startsWith(Environment.getExternalStorageDirectory().getPath()));
    }

    @Test
    public void cameraResultIsScannedAndHandedToTheEngine() {
        Intent data = new Intent().putExtra("", "/sdcard/p.jpg"); // the extra's name is a hidden string
        // The first take discards whatever was recorded earlier, so the second take holds only the
        // call caused by this result.
        EngineCalls.take();
        registerProcedure.onActivityResult(defineDead.REQUEST_CAMERA, Activity.RESULT_OK, data);
        assertEquals("engine: defineDead.operationCloneList(\"/sdcard/p.jpg\")\n", EngineCalls.take());
    }

    @Test
    public void aPhotoCompressedInPlaceIsSampledDownToTheLimitNotBelow() throws Exception {
        File photo = File.createTempFile("photo", ".jpg");
        // A 4000 by 3000 photo compressed with the argument 80 is stored at 97 by 73, which keeps
        // the 4:3 ratio within rounding.
        ImageIO.write(new BufferedImage(4000, 3000, BufferedImage.TYPE_INT_RGB), "jpg", photo);
        defineDead.compressImageFile(photo.getPath(), 80);
        BufferedImage stored = ImageIO.read(photo);
        assertEquals(List.of(97, 73), List.of(stored.getWidth(), stored.getHeight()));
    }

    @Test
    public void loadingOverlayReportsItsStartAndCountsDown() {
        int[] started = {0};
        FrameLayout frame = new FrameLayout(activity);
        // showOverlay runs the start callback synchronously, exactly once.
        registerProcedure.showOverlay(frame, () -> started[0]++);
        assertEquals(1, started[0]);
        // The overlay shows at once; 200 ms of looper time then lets the countdown's posted steps
        // run.
        registerProcedure.startCountdown(true, 100);
        assertTrue(registerProcedure.isShowing());
        ShadowLooper.idleMainLooper(200, java.util.concurrent.TimeUnit.MILLISECONDS);
        activity.setContentView(frame);
        android.widget.TextView text = new android.widget.TextView(activity);
        frame.addView(text);
        // fadeOutView removes the view from its parent once the fade ends, within two seconds of
        // looper time, leaving the frame empty.
        registerProcedure.fadeOutView(frame, text);
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals(0, frame.getChildCount());
    }

    @Test
    public void lifecycleBridgeKeepsTheActivityThenEndsAtTheHiddenSensorService() {
        Activity created = Robolectric.buildActivity(Activity.class).create().get();
        // the sensor service name is a hidden string: OrientationManager.setup gets a null SensorManager
        assertThrows(NullPointerException.class, () -> registerProcedure.onActivityCreated(created, null));
        assertSame(created, registerProcedure.getActivity());
        assertEquals(File.separator + AppConfig.iconBest(), registerProcedure.pathSuffix);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, created.getRequestedOrientation());
        // onResume also ends in a NullPointerException, while onDestroy on the next line completes
        // without throwing.
        assertThrows(NullPointerException.class, () -> registerProcedure.onResume(created));
        registerProcedure.onDestroy(created);
    }

    @Test
    public void orientationRequestLocksLandscape() throws Exception {
        // With the manager disabled, a landscape request locks the activity's orientation
        // directly.
        OrientationManager.setEnabled(false);
        OrientationManager.requestOrientation(true);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
        assertTrue(OrientationManager.isOrientationLocked());
        // releasing it reads the rotation through the window service, whose name is hidden
        assertThrows(NullPointerException.class, () -> OrientationManager.requestOrientation(false));
        // Once enabled, the same request starts the manager with its lock on; it is disabled again
        // before the handler is driven by hand.
        OrientationManager.setEnabled(true);
        OrientationManager.requestOrientation(true);
        assertTrue(OrientationManager.isStarted());
        assertTrue(OrientationManager.getLockEnabled());
        OrientationManager.setEnabled(false);
        // the accelerometer's turn to reverse landscape is applied once it has held for the debounce time
        jalvaDex.robPeDot.constantPrin.inSuScroll.OrientationHandler flip =
                new jalvaDex.robPeDot.constantPrin.inSuScroll.OrientationHandler(activity);
        // Message 888 carries a reading of 90. The first one leaves landscape in place, and the
        // same reading after a 600 ms sleep switches to reverse landscape.
        flip.handleMessage(android.os.Message.obtain(flip, 888, 90, 0));
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
        Thread.sleep(600);
        flip.handleMessage(android.os.Message.obtain(flip, 888, 90, 0));
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE, activity.getRequestedOrientation());
    }

    @Test
    public void messageBusDeliversPostedMessagesOnTheMainLooper() {
        List<Object> got = new ArrayList<>();
        MessageListener listener = (type, target) -> got.add(type + ":" + target);
        MessageDispatcher bus = MessageDispatcher.getInstance();
        MessageListener[] once = new MessageListener[1];
        once[0] = (type, target) -> bus.removeListener(once[0]); // leaves while the message is dispatched
        // A listener that is already registered is refused, so each listener is registered once.
        assertTrue(bus.addListener(once[0]));
        assertTrue(bus.addListener(listener));
        assertFalse(bus.addListener(listener));
        // postMessage only queues the message; nothing is delivered until the main looper runs.
        bus.postMessage(3, "x");
        assertTrue(got.isEmpty());
        ShadowLooper.idleMainLooper();
        // The once listener removed itself during dispatch without disturbing delivery to the
        // other listener, and removing it again returns false.
        assertEquals(List.of("3:x"), got);
        assertFalse(bus.removeListener(once[0]));
        assertTrue(bus.removeListener(listener));
    }

    @Test
    public void hiddenNamesEndTheNetworkDeviceIdAndFileListingJobs() {
        // AppConfig gets the activity before NetworkMonitor starts, and the looper is idled so
        // that posted work runs before the checks.
        AppConfig.setupActivity(activity);
        NetworkMonitor.onActivityCreated(activity, null);
        ShadowLooper.idleMainLooper();
        assertFalse(NetworkMonitor.isConnected()); // the connectivity service name is hidden
        assertEquals("", DeviceIdentifier.getDeviceId()); // the file-name digest algorithm is hidden
        // the path test contains(hidden "") is always true, so every path is listed as an asset folder
        assertEquals("", registerProcedure.invariantsCustomSpecification(activity.getFilesDir().getPath()));
    }
}
