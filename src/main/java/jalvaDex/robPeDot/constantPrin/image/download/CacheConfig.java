/*
 * Holds the settings a download component runs with: the application context, the task executor,
 * the target directory and whether the executor came from the caller. It is built only through
 * CacheConfigBuilder, whose build() fills in defaults before the package-private constructor
 * copies the fields. resolveDirectory chooses a named subfolder of the app's external Downloads
 * files directory, or falls back to the internal cache directory.
 */
package jalvaDex.robPeDot.constantPrin.image.download;

import crypto.StringDecoder;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.util.concurrent.Executor;

public class CacheConfig {
    private static final String TAG = "";
    private final Context context;
    private final Executor executor;
    private final File directory;
    private final boolean customExecutor;

    static String getTag() {
        return TAG;
    }

    /**
     * The external folder is tried only when the decoded state string equals
     * Environment.getExternalStorageState() and the permission check passes; otherwise, or when
     * the folder can be neither found nor created, the app cache directory is returned instead.
     */
    public static File resolveDirectory(Context context, String dir) {
        File file = null;
        if (StringDecoder.decodeKeyed(new byte[0], Byte.parseByte("-87"), new byte[0]).equals(Environment.getExternalStorageState()) && hasStoragePermission(context)) {
            file = new File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), dir);
        }
        // A null file means the external branch was skipped; exists() is checked first, so
        // mkdirs() runs only for a missing folder.
        if (file == null || !(file.exists() || file.mkdirs())) {
            return context.getCacheDir();
        }
        return file;
    }

    private static boolean hasStoragePermission(Context context) {
        // Zero is PackageManager.PERMISSION_GRANTED, so any other result counts as denied.
        return context.checkCallingOrSelfPermission(StringDecoder.decodeSeeded(new byte[0], new byte[0], Byte.parseByte("-87"))) == 0;
    }

    public Executor getExecutor() {
        return this.executor;
    }

    public File getDirectory() {
        return this.directory;
    }

    public boolean isCustomExecutor() {
        return this.customExecutor;
    }

    public Context getContext() {
        return this.context;
    }

    /**
     * Copies the builder's fields as they are, so build() must run initDefaults first for the
     * executor and directory to be filled.
     */
    CacheConfig(CacheConfigBuilder cacheConfigBuilder) {
        this.context = cacheConfigBuilder.context;
        this.executor = cacheConfigBuilder.taskExecutor;
        this.customExecutor = cacheConfigBuilder.customExecutor;
        this.directory = cacheConfigBuilder.directory;
    }
}
