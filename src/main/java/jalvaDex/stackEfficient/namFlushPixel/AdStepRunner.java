package jalvaDex.stackEfficient.namFlushPixel;

import ads.controller.AdController;
import jalvaDex.stackEfficient.filetype.AppLogger;

/** Runs a price auction over the steps: every step prices every module, the highest price (>= 0) wins. */
public class AdStepRunner {

    public static boolean findBestCandidate(AdStep[] steps, String tag) {
        AdStep bestStep = null;
        AdController best = null;
        double bestPrice = -1;
        for (AdStep step : steps) {
            for (AdController module : AdMediatorBase.modules.values()) {
                double price = step.factory.apply(module).getPrimary();
                AppLogger.error(tag, step.name + " " + module.buildKey() + " " + price);
                if (price >= 0 && price > bestPrice) {
                    bestPrice = price;
                    bestStep = step;
                    best = module;
                }
            }
        }
        if (best == null) {
            return false;
        }
        bestStep.listener.accept(best);
        return true;
    }
}
