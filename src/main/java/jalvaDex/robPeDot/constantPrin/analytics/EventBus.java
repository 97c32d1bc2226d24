/*
 * Keeps a static publish-subscribe registry. Callers register a handler under a string tag on one
 * of sixteen named channels, and the matching notify method passes a value to every handler on
 * that channel. All channels share the same generic helpers. putHandler and putRunnable store a
 * handler and replace any earlier one with the same tag, while dispatch and runAll walk a channel,
 * invoking each handler and logging its exceptions instead of propagating them. dispatchTrackEvent
 * packs five arguments into an AdImpressionEvent before dispatching, and setSession and getSession
 * share one EventPayload. All state is static and unsynchronized, so registration and dispatch
 * must stay on one thread or be guarded by the caller.
 */
package jalvaDex.robPeDot.constantPrin.analytics;

import crypto.StringDecoder;

import jalvaDex.stackEfficient.filetype.AppLogger;

import java.util.HashMap;
import java.util.function.Consumer;
import java.util.function.Function;

// ===== Central Event Bus =====
public class EventBus {
    /**
     * Computed once during class initialization and used as the tag of every log line the bus
     * writes.
     */
    private static final String logTag = StringDecoder.decodeSalted((byte) 0xBF, new byte[] {}, new byte[] {});
    /**
     * Stays null until the first setSession call, so getSession returns null before then.
     */
    private static EventPayload session = null;

    /**
     * Each channel maps a caller-chosen tag to one handler. HashMap iteration order is
     * unspecified, so handlers on a channel run in no particular order, not in registration order,
     * and a null tag is accepted as an ordinary key.
     */
    private static final HashMap<String, Consumer<String>> logListeners = new HashMap<>();
    private static final HashMap<String, Consumer<String>> errorListeners = new HashMap<>();
    private static final HashMap<String, Consumer<String>> stateListeners = new HashMap<>();
    private static final HashMap<String, Consumer<String>> tagListeners = new HashMap<>();
    private static final HashMap<String, Consumer<Integer>> valueListeners = new HashMap<>();
    private static final HashMap<String, Consumer<AdRevenueEvent>> payloadListeners = new HashMap<>();
    private static final HashMap<String, Consumer<Integer>> progressListeners = new HashMap<>();
    private static final HashMap<String, Consumer<Integer>> timerListeners = new HashMap<>();
    private static final HashMap<String, Consumer<Integer>> scoreListeners = new HashMap<>();
    /**
     * The only channel holding no-argument Runnables; runCompletionTasks drains it through runAll
     * instead of dispatch.
     */
    private static final HashMap<String, Runnable> completionTasks = new HashMap<>();
    private static final HashMap<String, Consumer<Integer>> levelListeners = new HashMap<>();
    private static final HashMap<String, Consumer<Integer>> sizeListeners = new HashMap<>();
    private static final HashMap<String, Consumer<Integer>> volumeListeners = new HashMap<>();
    private static final HashMap<String, Consumer<AdImpressionEvent>> trackListeners = new HashMap<>();
    private static final HashMap<String, Consumer<String>> warningListeners = new HashMap<>();
    private static final HashMap<String, Consumer<String>> infoListeners = new HashMap<>();

    // --- Generic handler registration ---
    private static <T> void putHandler(String label, HashMap<String, Consumer<T>> map, String tag, Consumer<T> fn) {
        // Every registration is logged at error level with the channel label and tag before the
        // map changes.
        AppLogger.error(logTag, StringDecoder.decodeSeeded(new byte[] {}, new byte[] {}, (byte) 191) + label + " " + tag);
        // A tag already present is dropped and re-added, so each tag keeps at most one handler per
        // channel; registering "ui" twice for log events leaves only the second consumer. The maps
        // are private and this is the only removal, so handlers are replaced but never dropped.
        if (map.containsKey(tag))
            map.remove(tag);
        map.put(tag, fn);
    }

    // --- Generic runnable registration ---
    private static <T> void putRunnable(String label, HashMap<String, Runnable> map, String tag, Runnable fn) {
        AppLogger.error(logTag, StringDecoder.decodeKeyed(new byte[] {}, (byte) 191, new byte[] {}) + label + " " + tag);
        // Applies the same replace-by-tag rule as putHandler, here for the completion channel.
        if (map.containsKey(tag))
            map.remove(tag);
        map.put(tag, fn);
    }

    // --- Generic notifier ---
    private static <T> void dispatch(String label, HashMap<String, Consumer<T>> map, T data) {
        AppLogger.error(logTag, StringDecoder.decodeKeyed(new byte[] {}, (byte) 191, new byte[] {}) + label);
        // Registering on the same channel from inside one of its handlers changes the map during
        // iteration. The iterator then throws ConcurrentModificationException at its next step,
        // outside the per-handler try, and the exception reaches the notifier.
        for (String tag : map.keySet()) {
            Consumer<T> fn = Consumers.asConsumer(map.get(tag));
            // A null handler from the lookup is skipped silently.
            if (fn != null) {
                try {
                    // A throwing handler is caught here so the remaining handlers still get the
                    // value. Its message is logged at info level, and a null message is
                    // concatenated as the text "null".
                    fn.accept(data);
                } catch (Exception e) {
                    AppLogger.info(logTag, StringDecoder.decodeKeyed(new byte[] {}, (byte) 191, new byte[] {}) + label + StringDecoder.decodeSalted((byte) 191, new byte[] {}, new byte[] {})
                            + e.getMessage());
                }
            }
        }
    }

    // --- Generic runner (no args) ---
    private static <T> void runAll(String label, HashMap<String, Runnable> map) {
        AppLogger.error(logTag, StringDecoder.decodeKeyed(new byte[] {}, (byte) 191, new byte[] {}) + label);
        for (String tag : map.keySet()) {
            Runnable fn = map.get(tag);
            // A null Runnable, which addCompletionTask accepts, is skipped rather than run.
            if (fn != null) {
                try {
                    fn.run();
                } catch (Exception e) {
                    AppLogger.info(logTag, StringDecoder.decodeKeyed(new byte[] {}, (byte) 191, new byte[] {}) + label + StringDecoder.decodeSalted((byte) 191, new byte[] {}, new byte[] {})
                            + e.getMessage());
                }
            }
        }
    }

    // --- Generic predicate tester ---
    private static <T> boolean testAny(String label, HashMap<String, Function<T, Boolean>> map, T value) {
        AppLogger.error(logTag, StringDecoder.decodeKeyed(new byte[] {}, (byte) 191, new byte[] {}) + label);
        boolean found = false;
        // The loop does not stop at the first match: every predicate runs, so later predicates
        // still execute and cause their side effects after found is already true.
        for (String tag : map.keySet()) {
            Function<T, Boolean> fn = Functions.asFunction(map.get(tag));
            if (fn != null) {
                try {
                    // apply returns a boxed Boolean, so a null result fails on unboxing with
                    // NullPointerException; the catch logs this and, as with any exception, counts
                    // it as no match.
                    if (fn.apply(value))
                        found = true;
                } catch (Exception e) {
                    AppLogger.info(logTag, StringDecoder.decodeKeyed(new byte[] {}, (byte) 191, new byte[] {}) + label + StringDecoder.decodeSalted((byte) 191, new byte[] {}, new byte[] {})
                            + e.getMessage());
                }
            }
        }
        // Returns false when the map is empty or when no predicate returned true.
        return found;
    }

    // --- Generic predicate registration ---
    private static <T> void putPredicate(String label, HashMap<String, Function<T, Boolean>> map, String tag, Function<T, Boolean> fn) {
        // Predicates follow the same replace-by-tag rule as handlers.
        AppLogger.error(logTag, StringDecoder.decodeSalted((byte) 191, new byte[] {}, new byte[] {}) + label + " " + tag);
        if (map.containsKey(tag))
            map.remove(tag);
        map.put(tag, fn);
    }

    // --- Listener registrations ---
    public static void addLogListener(String tag, Consumer<String> fn) {
        // Each add method only pairs its channel map with a log label; the Consumer's type
        // argument fixes what the matching notify method must pass.
        putHandler(StringDecoder.decodeSeeded(new byte[] {}, new byte[] {}, (byte) 191), logListeners, tag, fn);
    }

    public static void addErrorListener(String tag, Consumer<String> fn) {
        putHandler(StringDecoder.decodeSalted((byte) 191, new byte[] {}, new byte[] {}), errorListeners, tag, fn);
    }

    public static void addStateListener(String tag, Consumer<String> fn) {
        putHandler(StringDecoder.decodeSeeded(new byte[] {}, new byte[] {}, (byte) 191), stateListeners, tag, fn);
    }

    public static void addTagListener(String tag, Consumer<String> fn) {
        putHandler(StringDecoder.decodeSeeded(new byte[] {}, new byte[] {}, (byte) 191), tagListeners, tag, fn);
    }

    public static void addValueListener(String tag, Consumer<Integer> fn) {
        putHandler(StringDecoder.decodeSeeded(new byte[] {}, new byte[] {}, (byte) 191), valueListeners, tag, fn);
    }

    public static void addPayloadListener(String tag, Consumer<AdRevenueEvent> fn) {
        putHandler(StringDecoder.decodeSeeded(new byte[] {}, new byte[] {}, (byte) 191), payloadListeners, tag, fn);
    }

    public static void addProgressListener(String tag, Consumer<Integer> fn) {
        putHandler(StringDecoder.decodeKeyed(new byte[] {}, (byte) 191, new byte[] {}), progressListeners, tag, fn);
    }

    public static void addTimerListener(String tag, Consumer<Integer> fn) {
        putHandler(StringDecoder.decodeKeyed(new byte[] {}, (byte) 191, new byte[] {}), timerListeners, tag, fn);
    }

    public static void addWarningListener(String tag, Consumer<String> fn) {
        putHandler(StringDecoder.decodeSeeded(new byte[] {}, new byte[] {}, (byte) 191), warningListeners, tag, fn);
    }

    public static void addScoreListener(String tag, Consumer<Integer> fn) {
        putHandler(StringDecoder.decodeSeeded(new byte[] {}, new byte[] {}, (byte) 191), scoreListeners, tag, fn);
    }

    public static void addLevelListener(String tag, Consumer<Integer> fn) {
        putHandler(StringDecoder.decodeSalted((byte) 191, new byte[] {}, new byte[] {}), levelListeners, tag, fn);
    }

    /**
     * Handlers here receive the AdImpressionEvent that dispatchTrackEvent builds, since no notify
     * method feeds this channel.
     */
    public static void addTrackListener(String tag, Consumer<AdImpressionEvent> fn) {
        putHandler(StringDecoder.decodeKeyed(new byte[] {}, (byte) 191, new byte[] {}), trackListeners, tag, fn);
    }

    public static void addSizeListener(String tag, Consumer<Integer> fn) {
        putHandler(StringDecoder.decodeSalted((byte) 191, new byte[] {}, new byte[] {}), sizeListeners, tag, fn);
    }

    public static void addVolumeListener(String tag, Consumer<Integer> fn) {
        putHandler(StringDecoder.decodeKeyed(new byte[] {}, (byte) 191, new byte[] {}), volumeListeners, tag, fn);
    }

    public static void addInfoListener(String tag, Consumer<String> fn) {
        putHandler(StringDecoder.decodeSeeded(new byte[] {}, new byte[] {}, (byte) 191), infoListeners, tag, fn);
    }

    /**
     * Takes a Runnable instead of a Consumer because runCompletionTasks passes no value.
     */
    public static void addCompletionTask(String tag, Runnable fn) {
        putRunnable(StringDecoder.decodeSalted((byte) 191, new byte[] {}, new byte[] {}), completionTasks, tag, fn);
    }

    // --- Dispatch functions ---
    public static void notifyLog(String payload) {
        // Dispatch is synchronous: notifyLog returns only after every log handler has run or
        // failed.
        dispatch(StringDecoder.decodeSeeded(new byte[] {}, new byte[] {}, (byte) 191), logListeners, payload);
    }

    public static void notifyError(String payload) {
        dispatch(StringDecoder.decodeSalted((byte) 191, new byte[] {}, new byte[] {}), errorListeners, payload);
    }

    public static void notifyState(String payload) {
        dispatch(StringDecoder.decodeSeeded(new byte[] {}, new byte[] {}, (byte) 191), stateListeners, payload);
    }

    public static void notifyTag(String tag) {
        dispatch(StringDecoder.decodeSeeded(new byte[] {}, new byte[] {}, (byte) 191), tagListeners, tag);
    }

    public static void notifyValue(int value) {
        // The int is boxed to Integer for the Consumer<Integer> handlers, as in every int
        // notifier.
        dispatch(StringDecoder.decodeSeeded(new byte[] {}, new byte[] {}, (byte) 191), valueListeners, value);
    }

    public static void notifyPayload(AdRevenueEvent payload) {
        // The event is passed on unchecked, null included, and all handlers get the same instance,
        // so a field change made by one handler is seen by those that run after it.
        dispatch(StringDecoder.decodeSeeded(new byte[] {}, new byte[] {}, (byte) 191), payloadListeners, payload);
    }

    public static void notifyProgress(int value) {
        dispatch(StringDecoder.decodeKeyed(new byte[] {}, (byte) 191, new byte[] {}), progressListeners, value);
    }

    public static void notifyTimer(int seconds) {
        dispatch(StringDecoder.decodeKeyed(new byte[] {}, (byte) 191, new byte[] {}), timerListeners, seconds);
    }

    public static void notifyWarning(String msg) {
        dispatch(StringDecoder.decodeSeeded(new byte[] {}, new byte[] {}, (byte) 191), warningListeners, msg);
    }

    public static void notifyScore(int value) {
        dispatch(StringDecoder.decodeSeeded(new byte[] {}, new byte[] {}, (byte) 191), scoreListeners, value);
    }

    public static void notifyInfo(String msg) {
        dispatch(StringDecoder.decodeSeeded(new byte[] {}, new byte[] {}, (byte) 191), infoListeners, msg);
    }

    public static void notifyLevel(int value) {
        dispatch(StringDecoder.decodeSalted((byte) 191, new byte[] {}, new byte[] {}), levelListeners, value);
    }

    public static void notifySize(int value) {
        dispatch(StringDecoder.decodeSalted((byte) 191, new byte[] {}, new byte[] {}), sizeListeners, value);
    }

    public static void notifyVolume(int value) {
        dispatch(StringDecoder.decodeKeyed(new byte[] {}, (byte) 191, new byte[] {}), volumeListeners, value);
    }

    public static void runCompletionTasks() {
        // Tasks stay registered after running, so each call reruns every completion task
        // registered so far.
        runAll(StringDecoder.decodeSalted((byte) 191, new byte[] {}, new byte[] {}), completionTasks);
    }

    // --- Track event dispatch ---
    public static void dispatchTrackEvent(String network, String adId, String eventType, Double currency, String countryCode) {
        // A fresh event is built on each call, so a handler that keeps a reference is not affected
        // by later dispatches.
        AdImpressionEvent evt = new AdImpressionEvent();
        evt.network = network;
        // Arguments are stored by position into fields with other names: adId goes to adValue,
        // eventType to adUnit, the Double currency to revenue and countryCode to currency.
        // Handlers read these fields, so callers must pass the values in this order.
        evt.adValue = adId;
        evt.adUnit = eventType;
        evt.revenue = currency;
        evt.currency = countryCode;
        // Uses the same dispatch path as the notify methods, with the same per-handler error
        // handling.
        dispatch(StringDecoder.decodeKeyed(new byte[] {}, (byte) 191, new byte[] {}), trackListeners, evt);
    }

    // --- Session ---
    public static void setSession(String id, String name, String value) {
        // Each call builds a new EventPayload and swaps the reference, so an object fetched
        // earlier keeps its old fields.
        EventPayload payload = new EventPayload();
        payload.category = id;
        payload.action = name;
        payload.label = value;
        session = payload;
    }

    public static EventPayload getSession() {
        // Returns the shared instance itself, so a caller that changes its fields changes what
        // every later getSession caller sees.
        return session;
    }

}
