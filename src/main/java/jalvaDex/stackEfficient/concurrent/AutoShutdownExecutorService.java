/*
 * Wraps an executor service and calls shutdown through the delegating superclass when the garbage
 * collector finalizes the wrapper.
 */
package jalvaDex.stackEfficient.concurrent;

import java.util.concurrent.ExecutorService;

/**
 * Class AutoShutdownExecutorService.
 * 
 */
class AutoShutdownExecutorService extends DelegatingExecutorService {

	AutoShutdownExecutorService(ExecutorService service) {

		super(service);
	}

	@Override
	protected void finalize() {

		super.shutdown();
	}
}
