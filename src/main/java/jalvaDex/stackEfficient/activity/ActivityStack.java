package jalvaDex.stackEfficient.activity;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;

// The app's open activities, in start order (SdkApplication's lifecycle tracker keeps it).
public class ActivityStack {
    private static final ActivityStack INSTANCE = new ActivityStack();
    private final ArrayList<Activity> activities = new ArrayList<>();

    public static ActivityStack getInstance() {
        return INSTANCE;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    // Leaves the app: finishes every open activity, newest first.
    public void exitApp(Context context) {
        for (int i = activities.size() - 1; i >= 0; i--) {
            activities.get(i).finish();
        }
        activities.clear();
    }
}
