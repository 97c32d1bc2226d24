/*
 * Runs one task and then, even if it throws, asks its serial executor to dispatch the next queued
 * task.
 */
package jalvaDex.stackEfficient.concurrent;

class SerialRunnable implements Runnable {

	final SerialExecutor serialExecutor;
	final Runnable task;

	SerialRunnable(SerialExecutor executor, Runnable runnable) {
		serialExecutor = executor;
		task = runnable;
	}

	public void run() {
		try {
			task.run();
		} finally {
			serialExecutor.scheduleNext();
		}
	}
}
