package jalvaDex.stackEfficient.concurrent;

import java.util.concurrent.Callable;

/** Holds the callable that a privileged action runs. */
class CallableHolder {

	final Callable callable;

	CallableHolder(Callable callable) {
		this.callable = callable;
	}
}
