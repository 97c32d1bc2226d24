package jalvaDex.stackEfficient.http;

import crypto.StringDecoder;

import android.annotation.SuppressLint;
import android.os.SystemClock;

import jalvaDex.stackEfficient.filetype.AppLogger;

import java.io.IOException;
import java.util.HashSet;

import org.apache.http.client.HttpRequestRetryHandler;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.protocol.HttpContext;

/**
 * A handler which handles the retry requests called by the Http
 * Client library when there is a failure because of bad network condtion.
 */
@SuppressLint("NamingConventionWarning")
public class RetryHandler implements HttpRequestRetryHandler {
    private static HashSet<Class<?>> recoverableExceptions = new HashSet<Class<?>>();
    private static HashSet<Class<?>> nonRecoverableExceptions = new HashSet<Class<?>>();

    private static final int RETRY_DELAY_MILLIS = 1500;

    static {
        recoverableExceptions.add(org.apache.http.NoHttpResponseException.class);
        recoverableExceptions.add(java.net.UnknownHostException.class);
        recoverableExceptions.add(java.net.SocketException.class);

        nonRecoverableExceptions.add(java.io.InterruptedIOException.class);
        nonRecoverableExceptions.add(javax.net.ssl.SSLException.class);
    }

    /**
     * The retry limit.
     */
    private final int retryLimit;

    /**
     * Instantiates a new retry handler.
     *
     * @param retries the retries
     */
    public RetryHandler(int retries) {
        this.retryLimit = retries;
    }


    @Override
    public boolean retryRequest(IOException ioException, int count, HttpContext context) {
        Boolean b = (Boolean) context.getAttribute(StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) 39));
        if (null == b) {
            b = Boolean.FALSE;
        }

        boolean retry = false;
        if ((count <= retryLimit) && (false == isInstanceOfAny(nonRecoverableExceptions, ioException))) {
            // the result of this check does not change the decision
            isInstanceOfAny(recoverableExceptions, ioException);
            retry = true;
        }

        final boolean doRetry = (true == retry) ?
            !(((HttpUriRequest) context.getAttribute(StringDecoder.decodeKeyed(new byte[]{}, (byte) 39, new byte[]{}))).getMethod().equals(StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) 39))) :
            false;

        if (true == doRetry)
            SystemClock.sleep(RETRY_DELAY_MILLIS);
        else {
            AppLogger.info(StringDecoder.decodeKeyed(new byte[]{}, (byte) 39, new byte[]{}), StringDecoder.decodeKeyed(new byte[]{}, (byte) 39, new byte[]{}) +ioException.getMessage());
        }
        return doRetry;
    }

    /**
     * Checks if is instance of any.
     *
     * @param allowedExceptions the allowedExceptions
     * @param exception         the exception
     * @return true, if is instance of any
     */
    protected boolean isInstanceOfAny(HashSet<Class<?>> allowedExceptions, Throwable exception) {
        for (Class<?> c : allowedExceptions) {
            if (true == c.isInstance(exception)) {
                return true;
            }
        }

        return false;
    }

}
