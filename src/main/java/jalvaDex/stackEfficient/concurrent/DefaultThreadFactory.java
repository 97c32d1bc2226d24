package jalvaDex.stackEfficient.concurrent;

import java.util.concurrent.ThreadFactory;

/** Makes a plain thread for each task. */
class DefaultThreadFactory implements ThreadFactory {

	public Thread newThread(Runnable task) {
		return new Thread(task);
	}
}
