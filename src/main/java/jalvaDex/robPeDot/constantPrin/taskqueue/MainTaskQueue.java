/*
 * Queues Runnables as PrioritizedTask entries in a static PriorityBlockingQueue, and hands them to
 * the main thread one per runNext call through a lazily created singleton. The post, submit and
 * enqueue overloads add entries, and submit also calls start. Start calls runNext, which polls the
 * head entry and passes it to dispatch, which posts a TaskRunner to a main-looper Handler. The
 * started and running flags feed isReady. Clear and release stop the queue by setting shutdown and
 * dropping pending Handler posts.
 */
package jalvaDex.robPeDot.constantPrin.taskqueue;

import crypto.StringDecoder;

import android.os.Handler;
import android.os.Looper;

import jalvaDex.robPeDot.constantPrin.tasks.PrioritizedTask;
import jalvaDex.stackEfficient.filetype.AppLogger;

import java.util.Queue;
import java.util.concurrent.PriorityBlockingQueue;

public class MainTaskQueue {

    public static final int PRIORITY_1 = 1;
    public static final int PRIORITY_0 = 0;
    public static final int PRIORITY_50 = 50;
    public static final int PRIORITY_45 = 45;
    public static final int PRIORITY_40 = 40;
    public static final int PRIORITY_30 = 30;

    public static final int PRIORITY_20 = 20;

    public static final int PRIORITY_70 = 70;
    public static final int PRIORITY_60 = 60;
    public static final int PRIORITY_80 = 80;
    public static final int PRIORITY_90 = 90;
    public static final boolean DEBUG_ENABLED = false;
    public static final int MAX_PARALLEL = 1;

    public static final int DELAY_2000 = 2000;

    public static final int DELAY_1000 = 1000;

    public static final int TIMEOUT_2000 = 2000;

    public static final int INTERVAL_2000 = 2000;

    public static final int CODE_1010 = 1010;

    public static final boolean FLAG_ON = true;
    public static final boolean FLAG_READY = true;
    private static final String TAG = StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) 8);
    /**
     * Cleared by clear(), after which getInstance builds a fresh instance with shutdown false and
     * a new main-looper Handler, while the static queue carries over.
     */
    private static MainTaskQueue INSTANCE = null;
    static Queue<PrioritizedTask> taskQueue = new PriorityBlockingQueue<>();

    /**
     * Once set by release or a failed dispatch, runNext stops taking tasks for the life of this
     * instance.
     */
    boolean shutdown = false;
    private boolean running = false;
    private boolean started = false;
    boolean paused = false;
    boolean pendingRun = false;
    private Handler handler = new Handler(Looper.getMainLooper());

    private MainTaskQueue() {
    }

    public static void post(Runnable task, int priority) {
        post(task, priority, true);
    }

    /** Queues a task and starts the queue: the launcher's first task starts it. */
    public static void submit(Runnable task, int priority) {
        // Adds the task before starting, so the start it triggers already sees it; start does
        // nothing while the queue is started and running.
        post(task, priority);
        getInstance().start();
    }

    public static void enqueue(Runnable task, int priority, boolean isHigh, boolean isSticky) {
        post(task, priority, isHigh, isSticky);
    }

    /** True once the queue has started and run every queued task. */
    public static boolean isReady() {
        MainTaskQueue queue = getInstance();
        // Before any start this is false even with an empty queue; once runNext finds the queue
        // empty it clears running, and this becomes true.
        return queue.started && !queue.running && isQueueEmpty();
    }

    public static boolean isQueueEmpty() {
        return taskQueue.size() == 0;
    }

    public static void enqueue(Runnable task, int priority, boolean isHighPriority, boolean isRetry, boolean isPersistent) {
        PrioritizedTask entry = new PrioritizedTask(task, priority, isHighPriority, isRetry, isPersistent);
        if (task == null) {
            AppLogger.info(TAG, StringDecoder.decodeKeyed(new byte[]{}, (byte) 8, new byte[]{}) + entry);
        } else {
            AppLogger.error(TAG, StringDecoder.decodeKeyed(new byte[]{}, (byte) 8, new byte[]{}) + entry);
            taskQueue.add(entry);
        }
    }

    public static MainTaskQueue getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new MainTaskQueue();
        }
        return INSTANCE;
    }

    /**
     * If the hand-off throws while the entry is not done, shutdown is set and the failure is
     * rethrown, so later runNext calls stop; otherwise the failure is only logged.
     */
    private synchronized void dispatch(PrioritizedTask wrapped) {
        try {
            Runnable task = wrapped.getTask();
            if (task == null) {
                AppLogger.info(TAG, StringDecoder.decodeKeyed(new byte[]{}, (byte) 8, new byte[]{}));
            } else {
                AppLogger.error(TAG, StringDecoder.decodeSalted((byte) 8, new byte[]{}, new byte[]{}) + wrapped.toString());
                // Posting instead of running inline means the task runs later on the main thread,
                // after this synchronized method returns.
                handler.post(new TaskRunner(this, wrapped));
            }
        } catch (Exception e) {
            AppLogger.info(TAG, StringDecoder.decodeSalted((byte) 8, new byte[]{}, new byte[]{}) + e.getMessage());
            if (!wrapped.isDone()) {
                shutdown = true;
                throw new RuntimeException(StringDecoder.decodeKeyed(new byte[]{}, (byte) 8, new byte[]{}), e);
            }
        }
    }

    public static void post(Runnable task, int priority, boolean isHigh) {
        post(task, priority, isHigh, false);
    }

    public static void post(Runnable task, int priority, boolean isHigh, boolean isSticky) {
        // Every post overload ends here with isPersistent false; isHigh becomes isHighPriority and
        // isSticky becomes isRetry.
        enqueue(task, priority, isHigh, isSticky, false);
    }

    public boolean isRunning() {
        return running;
    }

    public synchronized void runNext() {
        if (shutdown) {
            running = false;
            AppLogger.info(TAG, StringDecoder.decodeKeyed(new byte[]{}, (byte) 8, new byte[]{}));
            return;
        }
        if (taskQueue.size() > 0) {
            PrioritizedTask next = taskQueue.poll();
            if (next != null) {
                running = true;
                dispatch(next);
            }
        } else {
            running = false;
            AppLogger.error(TAG, StringDecoder.decodeSalted((byte) 8, new byte[]{}, new byte[]{}));
        }
    }

    public void clear() {
        AppLogger.error(TAG, StringDecoder.decodeSalted((byte) 8, new byte[]{}, new byte[]{}) + taskQueue.size());
        taskQueue.clear();
        INSTANCE = null;
        release();
    }

    public void resume() {
        paused = false;
        if (pendingRun) {
            pendingRun = false;
            runNext();
        }
    }

    public void release() {
        shutdown = true;
        // Passing null removes every pending post from this handler, so dispatched tasks not yet
        // run are discarded.
        handler.removeCallbacksAndMessages(null);
        handler = null;
    }

    public void start() {
        // Runs when the queue was never started or is idle. After the queue drains, running is
        // false, so a later submit restarts it; while running, a second start is a no-op.
        if (!started || !running) {
            started = true;
            AppLogger.error(TAG, StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) 8) + taskQueue.size());
            runNext();
        }
    }

    public boolean isPaused() {
        return paused;
    }

    public void pause() {
        this.paused = true;
    }

    /**
     * Returns the live static queue, so changes made through it alter what runNext polls.
     */
    public Queue<PrioritizedTask> getQueue() {
        return taskQueue;
    }

}
