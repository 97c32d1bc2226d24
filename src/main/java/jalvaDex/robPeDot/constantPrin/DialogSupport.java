package jalvaDex.robPeDot.constantPrin;

import android.app.Activity;

/** What the app-info/exit dialog needs: its texts by resource name, an optional listener, and the exit. */
class DialogSupport {

    /** Told when the dialog shows and when the player confirms. */
    interface Provider {
        void onShown();

        void onConfirm();
    }

    static Provider provider;

    static String getString(String name, Activity activity) {
        int id = activity.getResources().getIdentifier(name, "string", activity.getPackageName());
        return id > 0 ? activity.getString(id) : "";
    }

    /** Leaves the app shortly after the confirm, off the main thread. */
    static void handleConfirm() {
        new Thread(new DelayedCallTask()).start();
    }
}
