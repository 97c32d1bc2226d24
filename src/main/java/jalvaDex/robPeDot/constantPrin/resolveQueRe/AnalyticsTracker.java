/*
 * Sends the app's event reports and keeps per-page visible time, all through one shared instance.
 * initialize runs once: it keeps the application context and start time and starts
 * RetryLoaderThread, and execute starts that thread again. Each reportEvent bumps the event number
 * and goes through sendReport. sendReport builds a GET on the endpoint from the event fields plus
 * every stored property, and hands it to HttpRetryTask. onPageResumed stamps a page and
 * onPagePaused adds the elapsed time to pageTime.
 */
package jalvaDex.robPeDot.constantPrin.resolveQueRe;

import android.content.Context;
import android.text.TextUtils;

import jalvaDex.robPeDot.constantPrin.CachedStringLoader;
import jalvaDex.stackEfficient.filetype.AppLogger;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.HttpUrl;

// The app's own event reports (also called StatsReporter): each event goes out as a GET to the report
// endpoint, with the session's properties; the page stats keep how long each activity was shown.
public class AnalyticsTracker implements PendingAction {
    private static final String TAG = "AnalyticsTracker";
    private static final AnalyticsTracker INSTANCE = new AnalyticsTracker();
    // Report endpoint; a setting (system property) points it at a server, none when empty.
    public static String endpoint = System.getProperty("analytics.endpoint", "");
    static long lastReportId = 0;
    static long requestCounter = 0;
    /**
     * Bumped before each send, so the first event of the process goes out with number 1.
     */
    static int eventCounter = 0;
    int sendMode = 0;
    int sendCount = 0;
    private Context context;
    private long startTime = 0;
    private final Map<String, String> properties = new LinkedHashMap<>();
    private final Map<String, Long> pageShownAt = new HashMap<>();
    public final Map<String, Long> pageTime = new HashMap<>();

    public static AnalyticsTracker getInstance() {
        return INSTANCE;
    }

    // Starts the session and sends the start report once the device's ad id is known.
    public void initialize(Context ctx) {
        // Only the first call takes effect, so the start time and context stay those of the first
        // initialize; keeping the application context means the singleton holds no activity.
        if (this.context != null) {
            return;
        }
        this.context = ctx.getApplicationContext();
        this.startTime = System.currentTimeMillis();
        new RetryLoaderThread(this, this.context).start();
    }

    // Sends the start report again (after the attribution arrived).
    @Override
    public void execute() {
        if (this.context != null) {
            // Lets the new RetryLoaderThread count its sends from zero again.
            this.sendCount = 0;
            new RetryLoaderThread(this, this.context).start();
        }
    }

    public void setProperty(String key, String value) {
        synchronized (properties) {
            properties.put(key, value);
        }
    }

    // An event with no name is not logged.
    public static boolean isCrashAllowed(String name) {
        return TextUtils.isEmpty(name);
    }

    String getOaidOrNull(Context ctx) {
        String id = CachedStringLoader.getCachedString(ctx);
        // Turns an empty cached id into null, so callers need only a null check.
        return TextUtils.isEmpty(id) ? null : id;
    }

    long getSessionDuration() {
        // Before initialize startTime is 0, so the duration is 0 rather than the whole clock
        // value; started at 1000 ms and read at 4500 ms gives 3500.
        return startTime == 0 ? 0 : System.currentTimeMillis() - startTime;
    }

    public void reportEvent(Context ctx, String event, String value) {
        eventCounter++;
        // Every reported event goes out with start false and attempt 0, using the current sendMode
        // and the session duration at call time.
        sendReport(ctx, event, value, false, sendMode, 0, "" + lastReportId, "" + getSessionDuration(), eventCounter);
    }

    public void recordEvent(Context ctx, String page, String action) {
        reportEvent(ctx, page, action);
    }

    void sendReport(Context ctx, String event, String value, boolean start, int mode, int attempt, String reportId,
                    String duration, int number) {
        // An empty or malformed endpoint parses to null, so the event is logged and dropped rather
        // than sent.
        HttpUrl base = HttpUrl.parse(endpoint);
        if (base == null) {
            AppLogger.error(TAG, "no endpoint: " + event);
            return;
        }
        HttpUrl.Builder url = base.newBuilder().addQueryParameter("event", event).addQueryParameter("value", value)
                .addQueryParameter("start", "" + start).addQueryParameter("report", reportId)
                .addQueryParameter("duration", duration).addQueryParameter("number", "" + number)
                .addQueryParameter("package", ctx.getPackageName());
        // Holding the same lock as setProperty keeps the map from changing during the loop;
        // properties follow in the order they were first set.
        synchronized (properties) {
            for (Map.Entry<String, String> p : properties.entrySet()) {
                url.addQueryParameter(p.getKey(), p.getValue());
            }
        }
        // Passing the attempt lets HttpRetryTask count retries from that point.
        new HttpRetryTask(url.build(), mode).send(attempt);
    }

    public void onPageStarted(String page) {
        AppLogger.debug(TAG, "page started " + page);
    }

    public void onPageResumed(String page) {
        pageShownAt.put(page, System.currentTimeMillis());
    }

    public void onPagePaused(String page) {
        // Removing the stamp means a second pause without a resume adds nothing; resumed at 10000
        // ms and paused at 13000 ms with 2000 already stored gives 5000.
        Long shown = pageShownAt.remove(page);
        if (shown != null) {
            Long total = pageTime.get(page);
            pageTime.put(page, (total == null ? 0 : total) + System.currentTimeMillis() - shown);
        }
    }

    public void onPageStopped(String page) {
        AppLogger.debug(TAG, "page stopped " + page + " " + pageTime.get(page));
    }
}
