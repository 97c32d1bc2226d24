package errors;

import java.io.PrintWriter;
import java.io.StringWriter;

/** Formats a Throwable as its full stack trace text (app.core.AppLogger.stackTraceToString). */
public final class ThrowableFormatter {

    private ThrowableFormatter() {
    }

    public static String format(Throwable t) {
        StringWriter sw = new StringWriter();
        t.printStackTrace(new PrintWriter(sw));
        return sw.toString();
    }
}
