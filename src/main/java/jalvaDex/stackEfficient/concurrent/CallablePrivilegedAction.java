/*
 * Adapts a holder's callable to a privileged action: run calls it and passes back its result or
 * exception.
 */
package jalvaDex.stackEfficient.concurrent;

import java.security.PrivilegedExceptionAction;

/**
 * Class CallablePrivilegedAction.
 * 
 */
class CallablePrivilegedAction implements PrivilegedExceptionAction {

	final CallableHolder holder;

	CallablePrivilegedAction(CallableHolder callableHolder) {

		holder = callableHolder;
	}

	@Override
	public Object run() throws Exception {

		return holder.callable.call();
	}
}
