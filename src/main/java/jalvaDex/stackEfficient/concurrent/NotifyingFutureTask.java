/*
 * Future task that, on completion, passes the callable's result to its owner unless the owner's
 * cancelled flag is set.
 */
package jalvaDex.stackEfficient.concurrent;

import crypto.StringDecoder;

import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

/**
 * Future task that hands its result to its owner unless the owner was cancelled.
 * 
 */
class NotifyingFutureTask extends FutureTask {

	final TaskOwner owner;

	NotifyingFutureTask(TaskOwner taskOwner, Callable callable2) {

		super(callable2);
		owner = taskOwner;
	}

	@Override
	protected void done() {

		// get() does not block here because done runs after completion; a cancelled task throws
		// CancellationException and is reported as a null result unless the owner was cancelled.
		try {
			if (!owner.cancelled.get()) {
				owner.setResult(get());
			}
		} catch (InterruptedException e) {
		} catch (ExecutionException e) {
			throw new RuntimeException(
				     StringDecoder.decodeKeyed(new byte[]{}, (byte) 23,
				    new byte[]{}), e.getCause());
		} catch (CancellationException e) {
			if (!owner.cancelled.get()) {
				owner.setResult(null);
			}
		}
	}
}
