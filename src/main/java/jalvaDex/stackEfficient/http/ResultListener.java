/*
 * Receives a request outcome, either as an error code and message or as a success string.
 */
package jalvaDex.stackEfficient.http;

public interface ResultListener {

	void onFailure(int errorCode, String errorMessage);

	void onSuccess(String result);
}
