package jalvaDex.stackEfficient.http;

public interface TransferListener {

	/**
	 * The callback called when the transfer is in progress
	 */

	void onProgress(long size, long total);

	/**
	 * The callback called when there is a failure. Contains the
	 * status code and status message in the parameters
	 */
	void onFailure(Throwable error, int statusCode, String statusText);

	/**
	 * The callback called when there is success
	 */
	void onSuccess(Object object);

	/**
	 * Sets whether the request is cancelled.
	 *
	 * @param value boolean value to be set
	 */
	void setCancelled(boolean value);

	boolean isCancelled();

}
