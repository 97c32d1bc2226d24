package jalvaDex.stackEfficient.filetype;

/** One queued log record: its time, level, tag and message. */
class CacheEntry {

	final long expiresAt;
	final int revision;
	final String name;
	final String payload;

	CacheEntry(long time, int level, String tag, String message) {
		this.expiresAt = time;
		this.revision = level;
		this.name = tag;
		this.payload = message;
	}
}
