package jalvaDex.stackEfficient.concurrent;

import java.security.AccessController;
import java.security.PrivilegedAction;

/** Runs a task with the access control context and class loader that its factory captured. */
class ContextRunnable implements Runnable {

	final ContextThreadFactory factory;
	final Runnable task;

	ContextRunnable(ContextThreadFactory factory, Runnable task) {
		this.factory = factory;
		this.task = task;
	}

	@Override
	public void run() {
		AccessController.doPrivileged((PrivilegedAction<Void>) () -> {
			Thread.currentThread().setContextClassLoader(factory.contextClassLoader);
			task.run();
			return null;
		}, factory.accessControlContext);
	}
}
