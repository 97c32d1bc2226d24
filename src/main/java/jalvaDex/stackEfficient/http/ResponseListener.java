package jalvaDex.stackEfficient.http;

public interface ResponseListener {

	void onError(int responseCode, String message);

	void onSuccess(String message);
}
