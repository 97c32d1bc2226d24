/*
 * Receives the outcome of TokenRefreshTask: an access token string on success, or an error message
 * on failure.
 */
package jalvaDex.stackEfficient.billing;

public interface TokenCallback {
    void onFailure(String error);

    void onSuccess(String accessToken);
}
