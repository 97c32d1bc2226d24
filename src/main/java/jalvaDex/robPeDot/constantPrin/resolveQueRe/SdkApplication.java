package jalvaDex.robPeDot.constantPrin.resolveQueRe;

import android.app.Activity;
import android.app.Application;

import jalvaDex.robPeDot.constantPrin.analytics.TenjinHelper;
import jalvaDex.robPeDot.constantPrin.analytics2.AnalyticsInitializer;

// The manifest's application: tracks the activities and starts the analytics once, in the main process.
public class SdkApplication extends Application {
    String logTag = "SdkApplication";
    boolean isMainProcess = false;
    static Activity currentActivity = null;
    private boolean started = false;

    @Override
    public void onCreate() {
        super.onCreate();
        isMainProcess = getPackageName().equals(Application.getProcessName());
        registerActivityLifecycleCallbacks(new ActivityLifecycleTracker(this));
        if (isReady()) {
            startup();
        }
    }

    void attachActivity(Activity activity) {
        currentActivity = activity;
    }

    // True while the analytics of the main process have not been started.
    boolean isReady() {
        return isMainProcess && !started;
    }

    void startup() {
        started = true;
        TenjinHelper.init(this, isMainProcess);
        AnalyticsInitializer.init();
        AnalyticsTracker.getInstance().initialize(this);
    }
}
