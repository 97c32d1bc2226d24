/*
 * Records an initialization outcome in shared mediator state, schedules shutdown, and then applies
 * priorities from either the view id map or the configuration.
 */
package jalvaDex.stackEfficient.namFlushPixel;

import jalvaDex.robPeDot.constantPrin.AppConfig;

class ResultDispatchTask implements Runnable {
    final boolean success;
    final int resultCode;

    ResultDispatchTask(boolean success, int resultCode) {
        this.success = success;
        this.resultCode = resultCode;
    }

    @Override
    public void run() {
        AdMediatorBase.initialized = success;
        AdMediator.scheduleShutdown();
        if (success) {
            AdMediator.applyPriorities(AdMediatorBase.viewIdMap);
            RankStore rankStore = AdMediatorBase.adCache;
            // If adCache is null, the limit from resultCode is skipped.
            if (rankStore != null) {
                rankStore.setLimit(resultCode);
            }
        } else {
            // On failure, the priorities are rebuilt for the current activity, and resultCode is
            // ignored.
            AdMediator.applyPriorities(AppConfig.buildPriorityMap(AdMediatorBase.currentActivity));
        }
    }
}
