package jalvaDex.stackEfficient.namFlushPixel;

import jalvaDex.colEntiSi.intFoArchitecture.Analytics;
import jalvaDex.stackEfficient.filetype.AppLogger;

/** Reports which module showed an ad that the engine forced (isRoot/force), as an analytics event. */
class ErrorReporter {
    private static final String logTag = "ErrorReporter";

    static void reportError(String moduleKey) {
        AppLogger.error(logTag, moduleKey);
        Analytics.creationPerformanceMi(logTag, moduleKey);
    }
}
