package jalvaDex.robPeDot.constantPrin.image.core;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Executors for the loaders.
 */
public final class Factories {

    private Factories() {
    }

    /** A fixed pool of poolSize threads that run at the given thread priority (1-10). */
    public static Executor createExecutor(int poolSize, final int priority) {
        return Executors.newFixedThreadPool(poolSize, new ThreadFactory() {
            private final AtomicInteger count = new AtomicInteger();

            @Override
            public Thread newThread(Runnable r) {
                Thread t = new Thread(r, "loader-" + count.incrementAndGet());
                t.setPriority(priority);
                return t;
            }
        });
    }
}
