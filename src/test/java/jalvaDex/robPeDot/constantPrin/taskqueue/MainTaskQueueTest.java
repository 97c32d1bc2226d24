/*
 * Tests the MainTaskQueue singleton, which clear resets before each test. Tasks added with enqueue
 * or post wait until the first submit starts the queue, and every task then runs on the main
 * looper. Tasks whose third argument is true run first, in ascending priority. The rest follow in
 * the order they were added. pause holds a waiting task until resume. A task that throws stops the
 * queue, and the failure reaches the looper with the original exception as its cause.
 */
package jalvaDex.robPeDot.constantPrin.taskqueue;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class MainTaskQueueTest {
    final List<String> ran = new ArrayList<>();

    Runnable task(String name) {
        return () -> ran.add(name);
    }

    @Before
    public void freshQueue() {
        MainTaskQueue.getInstance().clear();
    }

    @Test
    public void firstSubmitStartsTheQueueWhichRunsHighTasksByPriorityThenTheRestInOrder() {
        // Third argument false, so this task joins the group that runs in order of addition,
        // despite its priority of 80.
        MainTaskQueue.enqueue(task("late"), 80, false, true);
        MainTaskQueue.post(task("high60"), 60, true);
        MainTaskQueue.enqueue(task("high40"), 40, true, true);
        MainTaskQueue.enqueue(task("later"), 45, false, true);
        // Nothing has been submitted yet, so the queue is not ready and nothing has run.
        assertFalse(MainTaskQueue.isReady());
        MainTaskQueue.submit(task("first"), 1);
        // submit only posts to the main looper; nothing runs until the looper is idled.
        assertEquals("tasks run on the main looper, not inside submit", 0, ran.size());
        ShadowLooper.idleMainLooper();
        // high40 runs before high60 even though it was added later, because the lower number comes
        // first. late (80) runs before later (45) because that group keeps the order of addition.
        assertEquals(List.of("first", "high40", "high60", "late", "later"), ran);
        assertTrue(MainTaskQueue.isReady());
        // A submit after the queue has drained still runs through the main looper.
        MainTaskQueue.submit(task("after the queue drained"), 1);
        ShadowLooper.idleMainLooper();
        assertEquals("after the queue drained", ran.get(ran.size() - 1));
    }

    @Test
    public void pauseHoldsStickyTasksUntilResume() {
        MainTaskQueue.enqueue(task("sticky"), 60, false, true);
        MainTaskQueue.submit(task("plain"), 1);
        // The pause comes after the submit but before the looper runs. The submitted task still
        // runs, while the enqueued one waits.
        MainTaskQueue.getInstance().pause();
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("plain"), ran);
        assertFalse(MainTaskQueue.isReady());
        MainTaskQueue.getInstance().resume();
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("plain", "sticky"), ran);
        assertTrue(MainTaskQueue.isReady());
    }

    @Test
    public void aFailingTaskStopsTheQueueWithItsFailureAsTheCause() {
        IllegalStateException failure = new IllegalStateException("task failed");
        MainTaskQueue.submit(() -> {
            throw failure;
        }, 1);
        // Enqueued after the failing submit, so it would run only if the queue went on after the
        // exception.
        MainTaskQueue.enqueue(task("after"), 60, false, false);
        try {
            ShadowLooper.idleMainLooper();
            fail("the failure reaches the main looper");
        } catch (RuntimeException e) {
            // The looper rethrows a wrapping RuntimeException, and its cause is the exact object
            // the task threw.
            assertSame(failure, e.getCause());
        }
        ShadowLooper.idleMainLooper();
        // Idling again runs nothing: the queue stayed stopped and the later task never ran.
        assertEquals(List.of(), ran);
    }
}
