/*
 * Looks up the activity when run rather than when built, so the launch uses whichever activity
 * registerProcedure holds at that moment.
 */
package jalvaDex.robPeDot.constantPrin;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;

import jalvaDex.stackEfficient.filetype.AppLogger;

/** Starts the activity named by its class name (in this app's package), with the given action. */
class ComponentLauncher implements Runnable {

    final String action;
    final String name;

    ComponentLauncher(String action, String name) {
        this.action = action;
        this.name = name;
    }

    @Override
    public void run() {
        Activity activity = registerProcedure.getActivity();
        if (activity == null)
            return;
        try {
            Intent intent = new Intent(action);
            // name must be a full class name in this package, such as a.b.Game; a short ".Game"
            // form is not expanded here.
            intent.setComponent(new ComponentName(activity.getPackageName(), name));
            activity.startActivity(intent);
        } catch (Exception e) {
            AppLogger.info(ComponentLauncher.class.getSimpleName(), e.getMessage());
        }
    }
}
