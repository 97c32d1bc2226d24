/*
 * Collects optional download settings and turns them into a CacheConfig. Setters return the
 * builder for chaining. On build(), a missing executor is created from Factories.createExecutor
 * with the stored pool size and priority (3 and 4 unless changed), and a missing directory is
 * resolved through CacheConfig.resolveDirectory. Pool size and priority only affect that created
 * executor, so setting them after taskExecutor just logs a debug message.
 */
package jalvaDex.robPeDot.constantPrin.image.download;

import crypto.StringDecoder;

import android.content.Context;

import jalvaDex.robPeDot.constantPrin.image.core.Factories;
import jalvaDex.stackEfficient.filetype.LogManager;

import java.io.File;
import java.util.concurrent.Executor;

public class CacheConfigBuilder {
    public static final int DEFAULT_THREAD_PRIORITY = 4;
    public static final int DEFAULT_THREAD_POOL_SIZE = 3;
    Context context;
    Executor taskExecutor;
    File directory;
    boolean customExecutor;
    private int threadPoolSize = 3;
    private int threadPriority = 4;

    /**
     * Only the application context is kept, so the config does not hold on to the Context that was
     * passed in, such as an Activity.
     */
    public CacheConfigBuilder(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * customExecutor becomes true only when taskExecutor is already non-null here. A builder that
     * is built twice keeps the executor made the first time, so the second config reports it as
     * custom.
     */
    private void initDefaults() {
        if (this.taskExecutor == null) {
            this.taskExecutor = Factories.createExecutor(this.threadPoolSize, this.threadPriority);
        } else {
            this.customExecutor = true;
        }
        if (this.directory == null) {
            this.directory = CacheConfig.resolveDirectory(this.context, StringDecoder.decodeSalted(Byte.parseByte("-56"), new byte[0], new byte[0]));
        }
    }

    public CacheConfig build() {
        initDefaults();
        return new CacheConfig(this);
    }

    public CacheConfigBuilder taskExecutor(Executor executor) {
        this.taskExecutor = executor;
        return this;
    }

    /**
     * For example, 0 becomes 1, 15 becomes 10, and 7 stays 7.
     */
    public CacheConfigBuilder threadPriority(int i) {
        if (this.taskExecutor != null) {
            LogManager.debug(CacheConfig.getTag(), StringDecoder.decodeKeyed(new byte[0], Byte.parseByte("-56"), new byte[0]));
        }
        // Clamped to the valid thread priority range.
        if (i < 1) {
            this.threadPriority = 1;
        } else if (i > 10) {
            this.threadPriority = 10;
        } else {
            this.threadPriority = i;
        }
        return this;
    }

    /**
     * The size is not range-checked; whatever is given goes straight to Factories.createExecutor.
     */
    public CacheConfigBuilder threadPoolSize(int i) {
        if (this.taskExecutor != null) {
            LogManager.debug(CacheConfig.getTag(), StringDecoder.decodeKeyed(new byte[0], Byte.parseByte("-56"), new byte[0]));
        }
        this.threadPoolSize = i;
        return this;
    }

    /**
     * A directory set here skips resolveDirectory, so it is neither checked nor created.
     */
    public CacheConfigBuilder directory(File file) {
        this.directory = file;
        return this;
    }
}
