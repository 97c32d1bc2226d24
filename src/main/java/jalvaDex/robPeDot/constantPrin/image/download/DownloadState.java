/*
 * Integer codes for the idle, downloading, failed and success states of a download.
 */
package jalvaDex.robPeDot.constantPrin.image.download;

public class DownloadState {

	public static final int STATE_IDLE = 0;

	public static final int STATE_DOWNLOADING = 1;

	public static final int STATE_FAILED = 2;

	public static final int STATE_SUCCESS = 3;
}
