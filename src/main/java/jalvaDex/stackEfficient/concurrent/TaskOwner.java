package jalvaDex.stackEfficient.concurrent;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

/** A background task's owner: whether it was cancelled, and its result. */
class TaskOwner {

	static final Executor defaultExecutor = Executors.newCachedThreadPool();

	final AtomicBoolean cancelled = new AtomicBoolean();
	Object result;

	void setResult(Object result) {
		this.result = result;
	}
}
