/*
 * Turns a credentials JSON string into an OAuth2 access token and reports it through
 * TokenCallback. As a Runnable, it leaves the choice of thread to the caller. The token request
 * and the callback both run on whichever thread calls run, so a caller on the main thread would
 * block on network work.
 */
package jalvaDex.stackEfficient.billing;

import crypto.StringDecoder;

import com.google.auth.oauth2.AccessToken;
import com.google.auth.oauth2.GoogleCredentials;
import com.google.auth.oauth2.OAuth2Credentials;

import jalvaDex.stackEfficient.filetype.AppLogger;

import java.io.ByteArrayInputStream;
import java.io.IOException;

class TokenRefreshTask implements Runnable {

    final BillingManager manager;
    final String credentialsJson;
    final TokenCallback callback;

    TokenRefreshTask(BillingManager billingManager, String str, TokenCallback tokenCallback) {
        this.manager = billingManager;
        this.credentialsJson = str;
        this.callback = tokenCallback;
    }

    @Override // java.lang.Runnable
    public void run() {
        try {
            // The JSON is read from memory using the platform default charset, then scoped with
            // one decoded scope string.
            OAuth2Credentials credentials = GoogleCredentials.fromStream(new ByteArrayInputStream(this.credentialsJson.getBytes())).createScoped(StringDecoder.decodeSalted((byte) -12, new byte[]{}, new byte[]{}));
            // refreshIfExpired refreshes only when needed, and refreshAccessToken then forces a
            // fresh fetch, so one run may make two token requests.
            credentials.refreshIfExpired();
            AccessToken accessToken = credentials.refreshAccessToken();
            this.callback.onSuccess(accessToken.getTokenValue());
        } catch (IOException e) {
            AppLogger.info(StringDecoder.decodeSalted((byte) -12, new byte[]{}, new byte[]{}), e.getMessage());
            this.callback.onFailure(e.getMessage());
        }
    }
}
