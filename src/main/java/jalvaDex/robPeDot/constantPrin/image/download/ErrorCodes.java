/*
 * Codes DownloadTask passes to onMessage for request, status and I/O failures.
 */
package jalvaDex.robPeDot.constantPrin.image.download;

public class ErrorCodes {

	public static int ERROR_REQUEST = 1;

	public static int ERROR_STATUS = 2;

	public static int ERROR_IO = 0;
}
