package jalvaDex.stackEfficient.filetype;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Writes log records to one file: log() queues them on a WriteWorker, whose
 * thread hands each to writeEntry, which writes it through a FileLogger.
 */
class FileLogWriter {

	private static final String LEVELS = "??VDIWEA";

	final File directory;
	private final String fileName;
	private final FileLogger fileLogger = new FileLogger(this);
	private final WriteWorker worker = new WriteWorker(this);
	private final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US);
	private volatile Thread writerThread;

	FileLogWriter(File file) {
		this.directory = file.getParentFile();
		this.fileName = file.getName();
	}

	void log(long time, int level, String tag, String message) {
		if (Thread.currentThread() == writerThread) {
			return; // the writer's own failures are not written back into the file
		}
		worker.start();
		worker.enqueue(new CacheEntry(time, level, tag, message));
	}

	void writeEntry(long time, int level, String tag, String message) {
		writerThread = Thread.currentThread();
		if (!fileLogger.isOpen() && !fileLogger.open(fileName)) {
			return;
		}
		fileLogger.writeLine(format.format(new Date(time)) + ' ' + LEVELS.charAt(level) + '/' + tag + ": " + message);
	}
}
