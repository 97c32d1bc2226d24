package jalvaDex.stackEfficient.filetype;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

import java.io.File;

/**
 * The app's logger: every level goes to android.util.Log and, once gameBi has
 * switched it on, to the log file through FileLogWriter.
 */
public class AppLogger {

	static final String LOG_DIR = "logs";
	static final String LOG_FILE = "app.log";
	private static final String TAG = "AppLogger";

	private static Context context;
	private static FileLogWriter fileWriter;

	/** Takes the app's Context; a value of "true" also writes every line to the log file. */
	public static void gameBi(Context ctx, String value) {
		context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
		if (fileWriter == null && Boolean.parseBoolean(value)) {
			fileWriter = new FileLogWriter(new File(getLogFilePath(context)));
		}
	}

	public static Context getContext() {
		return context;
	}

	public static String getLogFilePath(Context ctx) {
		File base = ctx.getExternalFilesDir(null);
		if (base == null) {
			base = ctx.getFilesDir();
		}
		return new File(new File(base, LOG_DIR), LOG_FILE).getAbsolutePath();
	}

	public static boolean hasStoragePermission() {
		return context != null && context.checkSelfPermission(
				Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
	}

	public static void error(String tag, String msg) {
		log(Log.ERROR, tag, msg, null);
	}

	public static void warn(String tag, String msg) {
		log(Log.WARN, tag, msg, null);
	}

	public static void info(String tag, String msg) {
		log(Log.INFO, tag, msg, null);
	}

	public static void info(String tag, String msg, Throwable t) {
		log(Log.INFO, tag, msg, t);
	}

	public static void info(String msg) {
		log(Log.INFO, TAG, msg, null);
	}

	public static void debug(String tag, String msg) {
		log(Log.DEBUG, tag, msg, null);
	}

	public static void debug(String msg) {
		log(Log.DEBUG, TAG, msg, null);
	}

	public static void trace(String tag, String msg) {
		log(Log.VERBOSE, tag, msg, null);
	}

	private static void log(int level, String tag, String msg, Throwable t) {
		String text = t == null ? String.valueOf(msg) : msg + '\n' + Log.getStackTraceString(t);
		Log.println(level, tag, text);
		FileLogWriter writer = fileWriter;
		if (writer != null) {
			writer.log(System.currentTimeMillis(), level, tag, text);
		}
	}
}
