/*
 * Chooses at most one ad controller and passes it to AdShowManager.handleAdResult. When video is
 * enabled, it only releases the AdController singleton. Otherwise, outside the ORDERED and
 * WEIGHTED statuses, it takes the first module in map iteration order that passes the readiness
 * check. In those two statuses it walks AdMediatorBase.getActiveAds() in list order, applies
 * stricter checks and increments the chosen entry's counter. The boolean handed over is true
 * exactly when OrientationManager is enabled, and that flag also switches the check between
 * isSessionOpen and isReady3.
 */
package jalvaDex.stackEfficient.namFlushPixel;

import crypto.StringDecoder;

import jalvaDex.robPeDot.constantPrin.inSuScroll.OrientationManager;
import jalvaDex.robPeDot.constantPrin.stringConstants.ConfigHelper;
import jalvaDex.stackEfficient.filetype.AppLogger;

import java.util.ArrayList;

import ads.controller.AdController;
import ads.controller.RateCounter;

class SlotPickerTask implements Runnable {
    SlotPickerTask(AdShowManager loader) {
        this.owner = loader;
    }

    @Override
	public void run()
    {
        AppLogger.error(AdShowManager.logTag3, StringDecoder.decodeSalted((byte) 45, new byte[] {}, new byte[] {}));

        if (ConfigHelper.isVideoEnabled())
        {
            AppLogger.debug(AdShowManager.logTag3, StringDecoder.decodeKeyed(new byte[] {}, (byte) 45, new byte[] {}));

            if (AdController.getInstance() != null)
            {
                // No controller is selected on this path; the run ends after the release.
                AdController.getInstance().release();
            }
        } else
        {
            if (AdMediatorBase.resolveStatus() != AdState.ORDERED &&
                    AdMediatorBase.resolveStatus() != AdState.WEIGHTED) {

                for (AdController controller : AdMediatorBase.modules.values()) {
                    if (OrientationManager.isEnabled()) {
                        if (controller != null && controller.isSessionOpen()) {
                            this.owner.handleAdResult(controller, true);
                            // Returning after the first match ensures each run calls
                            // handleAdResult at most once.
                            return;
                        }
                    } else if (controller != null && controller.isReady3()) {
                        this.owner.handleAdResult(controller, false);
                        return;
                    }
                }

            } else {
                AppLogger.error(AdShowManager.logTag3, StringDecoder.decodeKeyed(new byte[] {}, (byte) 45, new byte[] {}));

                // Unlike the branch above, the order here follows the returned list rather than
                // the modules map.
                ArrayList<RateCounter> rankedAdList = AdMediatorBase.getActiveAds();

                for (int i = 0; i < rankedAdList.size(); i++)
                {
                    RateCounter counter = rankedAdList.get(i);

                    try
                    {
                        // A counter name with no registered module gives null, and that entry is
                        // skipped.
                        AdController controller = AdMediatorBase.modules.get(counter.getName());

                        if (OrientationManager.isEnabled())
                        {
                            if ((controller != null) && (controller.isAdReady()) && (controller.isSessionOpen()) && (controller.isVisible()) )
                            {
                                this.owner.handleAdResult(controller, true);
                                // The counter is incremented only after handleAdResult returns
                                // normally; if it throws, the catch below logs it and the loop
                                // tries the next entry.
                                counter.increment();

                                return;
                            }
                        } else if ((controller != null) && (controller.getVisible()) && (controller.isReady3()) && (controller.isVisible()))
                        {
                            this.owner.handleAdResult(controller, false);
                            counter.increment();

                            return;
                        }
                    } catch ( Exception ex ) {

                        AppLogger.info(AdShowManager.logTag3, ex.getMessage() );
                    }

                }

                // This logs only when the list is empty; a non-empty list with no eligible
                // controller ends silently.
                if (rankedAdList.size() == 0)
                {
                    AppLogger.info(AdShowManager.logTag3, StringDecoder.decodeSeeded(new byte[] {}, new byte[] {}, (byte) 45));
                }
            }
        }
    }

    final AdShowManager owner;
}
