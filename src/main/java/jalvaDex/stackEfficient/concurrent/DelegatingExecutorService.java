package jalvaDex.stackEfficient.concurrent;

import java.util.concurrent.ExecutorService;

/** Hands its calls on to the executor service it wraps. */
class DelegatingExecutorService {

	private final ExecutorService service;

	DelegatingExecutorService(ExecutorService service) {
		this.service = service;
	}

	public void shutdown() {
		service.shutdown();
	}
}
