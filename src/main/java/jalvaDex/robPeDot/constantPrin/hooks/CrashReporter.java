/*
 * Exposes a static report method whose empty body ignores the given throwable.
 */
package jalvaDex.robPeDot.constantPrin.hooks;

public class CrashReporter {

    public static final String tag = "";

    public static void report(Throwable status) {

    }
}
