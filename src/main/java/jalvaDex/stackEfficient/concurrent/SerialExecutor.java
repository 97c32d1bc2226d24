/*
 * Runs tasks one at a time in submission order on the shared default executor, dispatching the
 * next as each finishes.
 */
package jalvaDex.stackEfficient.concurrent;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

class SerialExecutor implements Executor {
	final ArrayDeque<Runnable> tasks = new ArrayDeque<Runnable>();
	Runnable active = null;

	protected synchronized void scheduleNext() {
		if ((active = tasks.poll()) != null) {
			TaskOwner.defaultExecutor.execute(active);
		}
	}

	public synchronized void execute(Runnable r) {
		tasks.offer(new SerialRunnable(this, r));
		// While a task runs, its wrapper dispatches this one later.
		if (active == null) {
			scheduleNext();
		}
	}
}
