/*
 * Hosts the engine. On create it records itself as the static instance, loads the native library
 * once, registers itself as the task dispatcher and runs its setup. Its lifecycle callbacks
 * forward resume, pause, destroy and activity results to the player, audio-focus and registration
 * helpers, and most steps are wrapped so that one helper's failure is logged while the rest still
 * run. Work for the engine goes into a locked list from any thread; each add posts a HandlerTask
 * to a main-looper handler, and processPending drains the list in one batch.
 */
package valraRex.loopInstantiatedDispatch.rangeInte;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;

import java.util.ArrayList;

import jalvaDex.robPeDot.constantPrin.TaskExecutor;
import jalvaDex.robPeDot.constantPrin.registerProcedure;
import jalvaDex.stackEfficient.filetype.AppLogger;

/**
 * The engine's host activity: it loads the engine library, holds the game view, the input bar,
 * the edit-box and video helpers, and the queue of work for the engine thread.
 */
public class pixeMod extends Activity implements TaskExecutor {

    private static final String TAG = "pixeMod";
    static final String ENGINE_LIBRARY = "engine";
    /**
     * Set only after a successful load, so a failed load leaves it false and a later call tries
     * again.
     */
    private static boolean engineLoaded;

    /**
     * Set in onCreate; the static getters return null until then.
     */
    public static pixeMod instance;

    Application application;
    DialogOwner dialogOwner;
    explExitQuality exitQuality;
    projectImm projectManager;
    RefreshableView container;
    View contentView;
    prPointer surfaceView;
    InputBar inputBar;

    /**
     * Guarded by its own lock; queueEvent fills it and processPending empties it.
     */
    private final ArrayList<Runnable> pending = new ArrayList<>();
    /**
     * Bound to the main looper, so posted tasks run on the UI thread.
     */
    private final Handler engineHandler = new Handler(Looper.getMainLooper());

    /** Loads the engine library once per class loader; a second call does nothing. */
    static synchronized void loadEngine() {
        if (engineLoaded) {
            return;
        }
        try {
            // The platform adds the lib prefix and the .so suffix, so this loads libengine.so.
            System.loadLibrary(ENGINE_LIBRARY);
            engineLoaded = true;
        } catch (UnsatisfiedLinkError e) {
            // A missing or broken library is only logged, and startup goes on.
            AppLogger.info(TAG, "engine library not loaded: " + e.getMessage());
        }
    }

    public static Context getContext() {
        return instance;
    }

    public static Context getAppContext() {
        return instance == null ? null : instance.getApplicationContext();
    }

    static Application seApplication() {
        return instance == null ? null : instance.getApplication();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set first so that the helpers reached during setup can find this activity through the
        // static getters.
        instance = this;
        loadEngine();
        registerProcedure.setDispatcher(this);
        try {
            registerProcedure.onActivityCreated(this, savedInstanceState);
        } catch (Throwable e) {
            AppLogger.info(TAG, "activity created: " + e);
        }
        try {
            // Setup runs at once on this thread. If it throws, the error is logged and the
            // activity stays up without it.
            new InitRunnable(this).run();
        } catch (Throwable e) {
            AppLogger.info(TAG, "init: " + e);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Unlike the steps below, battery registration is not wrapped in a try block.
        modePrioCom.registerBattery(this);
        try {
            modePrioCom.onResume();
            modePrioCom.setSensorsActive(true);
        } catch (Throwable e) {
            AppLogger.info(TAG, "resume players: " + e);
        }
        try {
            modelingConReference.requestFocus(this);
        } catch (Throwable e) {
            AppLogger.info(TAG, "audio focus: " + e);
        }
        try {
            registerProcedure.onResume(this);
        } catch (Throwable e) {
            AppLogger.info(TAG, "resume: " + e);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        try {
            modePrioCom.onPause();
            modePrioCom.setSensorsActive(false);
        } catch (Throwable e) {
            AppLogger.info(TAG, "pause players: " + e);
        }
        // Also unwrapped; it runs after the players are paused and sensors are off.
        modePrioCom.unregisterBattery(this);
        try {
            modelingConReference.abandonFocus(this);
        } catch (Throwable e) {
            AppLogger.info(TAG, "audio focus: " + e);
        }
        try {
            registerProcedure.onPause(this);
        } catch (Throwable e) {
            AppLogger.info(TAG, "pause: " + e);
        }
    }

    @Override
    protected void onDestroy() {
        // Forwarded before the superclass call, while the activity has not yet finished
        // destroying.
        registerProcedure.onDestroy(this);
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Each listener held by the player helper sees the result before the registration helper
        // and the superclass do.
        for (PreferenceManager.OnActivityResultListener listener : modePrioCom.getActivityResultListeners()) {
            listener.onActivityResult(requestCode, resultCode, data);
        }
        registerProcedure.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    /** Builds the window: the game view and over it the layer for the input bar and the splash (the root layout). */
    void initViews() {
        // The order of addView is the draw order: game view at the back, then the root layout,
        // then the input layer on top.
        container = new RefreshableView(this);
        surfaceView = new prPointer(this);
        container.addView(surfaceView, new ViewGroup.LayoutParams(-1, -1));
        RelativeLayout rootLayout = new RelativeLayout(this);
        container.addView(rootLayout, new ViewGroup.LayoutParams(-1, -1));
        registerProcedure.setRootLayout(rootLayout);
        RelativeLayout inputLayer = new RelativeLayout(this);
        container.addView(inputLayer, new ViewGroup.LayoutParams(-1, -1));
        surfaceView.inputField = new EditText(this);
        // A 1-by-1 pixel text field sits on the input layer and is held by the game view as its
        // input field.
        inputLayer.addView(surfaceView.inputField, new ViewGroup.LayoutParams(1, 1));
        contentView = container;
        setContentView(container);
        try {
            // Built last, on the finished input layer. If it throws, inputBar stays null and the
            // window is still shown.
            inputBar = new InputBar(this, inputLayer);
        } catch (Throwable e) {
            AppLogger.info(TAG, "input bar: " + e);
        }
    }

    /** Queues work for the engine thread. */
    public void queueEvent(Runnable task) {
        synchronized (pending) {
            pending.add(task);
        }
        // Every call posts its own HandlerTask, even when an earlier one has not run yet.
        engineHandler.post(new HandlerTask(this));
    }

    @Override
    public void execute(Runnable task) {
        queueEvent(task);
    }

    /** Runs the queued engine work on the engine thread. */
    void processPending() {
        Runnable[] tasks;
        synchronized (pending) {
            // The batch is copied and the list cleared under the lock, and the tasks then run
            // outside it. A task may therefore call queueEvent, and what it adds goes into the
            // next batch, not this one.
            tasks = pending.toArray(new Runnable[0]);
            pending.clear();
        }
        for (Runnable task : tasks) {
            // A task that throws stops the rest of this batch, and those tasks have already left
            // the list.
            task.run();
        }
    }

    public void byteConfRefl(boolean keepScreenOn) {
        // runOnUiThread runs the task at once on the UI thread and posts it from any other thread.
        runOnUiThread(new KeepScreenOnTask(this, keepScreenOn));
    }

    /** A report from the engine. */
    public void derRobuFe(String message, String filename) {
        AppLogger.error(TAG, filename + ": " + message);
    }

    public prPointer getSurfaceView() {
        return surfaceView;
    }

    public prPointer getInputHandler() {
        // Returns the same view as getSurfaceView.
        return surfaceView;
    }

    void hideKeyboard() {
        View focus = getCurrentFocus();
        InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // The focused view supplies the window token, so with nothing focused the keyboard is left
        // as it is.
        if (focus != null && manager != null) {
            manager.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    void onKeyboardHidden() {
        // Only clears the game view's flag and does not touch the keyboard itself.
        surfaceView.setTextInputActive(false);
    }
}
