package jalvaDex.stackEfficient.namFlushPixel;

import java.util.ArrayList;
import java.util.List;

import ads.controller.AdController;

/**
 * Binds the active modules to the current activity. While the launcher is destroyed (suspended) bindings wait and
 * run when an activity is attached again.
 */
class ModuleBinder {
    static boolean suspended;
    static final List<AdController> pending = new ArrayList<>();

    static void bindController(AdController controller) {
        if (suspended || AdMediatorBase.currentActivity == null) {
            pending.add(controller);
        } else {
            controller.bindActivity(AdMediatorBase.currentActivity);
        }
    }

    /** Binds every loaded module that is visible. */
    static void scanModules() {
        for (AdController controller : AdMediatorBase.modules.values()) {
            if (controller.isVisible()) {
                bindController(controller);
            }
        }
    }

    static void runPending() {
        suspended = false;
        List<AdController> waiting = new ArrayList<>(pending);
        pending.clear();
        for (AdController controller : waiting) {
            bindController(controller);
        }
    }

    static void suspend() {
        suspended = true;
    }
}
