/*
 * Thread factory that wraps each task in a runnable given this factory, so the task can use the
 * context recorded here.
 */
package jalvaDex.stackEfficient.concurrent;

import java.security.AccessControlContext;
import java.security.AccessController;

/**
 * Thread factory capturing access control context and class loader.
 * 
 */
class ContextThreadFactory extends DefaultThreadFactory {

	/**
	 * Both values are captured once, at construction, from the creating thread.
	 */
	final AccessControlContext accessControlContext = AccessController.getContext();
	final ClassLoader contextClassLoader = Thread.currentThread().getContextClassLoader();

	public Thread newThread(Runnable task) {

		return super.newThread(new ContextRunnable(this, task));
	}
}
