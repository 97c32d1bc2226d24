/*
 * Defines the hooks an analytics backend implements. The lifecycle and logging methods do nothing
 * by default, so a subclass overrides only the ones it needs. It must supply initialize and the
 * string-valued and int-valued design events.
 */
package jalvaDex.robPeDot.constantPrin.analytics2;

import android.app.Activity;

public abstract class AnalyticsListener {

    abstract void initialize(Activity activity);
    void onActivityResumed(Activity activity) { }
    void onActivityCreated(Activity activity) { }
    void onActivityStarted(Activity activity) { }

    void logScreenView(String name){

    }

    void logDesignEvent(String eventId, String value) {
    }

    void logErrorEvent(String message, String severity){}

    void logEvent(String eventId){

    }

    abstract void logDesignEventWithValue(String eventId, String value);    abstract void logDesignEventWithInt(String eventId, int value);

    void logDesignEventWithLong(String eventId, long value) {
    }

    void logProgressEvent(String message){

    }
}
