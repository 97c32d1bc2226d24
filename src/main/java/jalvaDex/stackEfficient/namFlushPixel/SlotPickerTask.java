package jalvaDex.stackEfficient.namFlushPixel;

import crypto.StringDecoder;

import jalvaDex.robPeDot.constantPrin.inSuScroll.overheadRecordsetReturn;
import jalvaDex.robPeDot.constantPrin.stringConstants.AppSettings;
import jalvaDex.stackEfficient.filetype.AppLogger;

import java.util.ArrayList;

import ads.controller.AdController;
import ads.controller.RateCounter;

class SlotPickerTask implements Runnable {
    SlotPickerTask(AdLoader loader) {
        this.owner = loader;
    }

    @Override
	public void run()
    {
        AppLogger.error(AdLoader.logTag3, StringDecoder.decodeSalted((byte) 45, new byte[] {}, new byte[] {}));

        if (AppSettings.isVideoEnabled())
        {
            AppLogger.debug(AdLoader.logTag3, StringDecoder.decodeKeyed(new byte[] {}, (byte) 45, new byte[] {}));

            if (AdController.getInstance() != null)
            {
                AdController.getInstance().release();
            }
        } else
        {
            if (operatingCreation.resolveStatus() != AdState.NONE &&
                    operatingCreation.resolveStatus() != AdState.LOADED) {

                for (AdController controller : operatingCreation.modules.values()) {
                    if (overheadRecordsetReturn.isLockActive()) {
                        if (controller != null && controller.isSessionOpen()) {
                            this.owner.handleAdResult(controller, true);
                            return;
                        }
                    } else if (controller != null && controller.isReady3()) {
                        this.owner.handleAdResult(controller, false);
                        return;
                    }
                }

            } else {
                AppLogger.error(AdLoader.logTag3, StringDecoder.decodeKeyed(new byte[] {}, (byte) 45, new byte[] {}));

                ArrayList<RateCounter> rankedAdList = operatingCreation.getActiveAds();

                for (int i = 0; i < rankedAdList.size(); i++)
                {
                    RateCounter counter = rankedAdList.get(i);

                    try
                    {
                        AdController controller = operatingCreation.modules.get(counter.getName());

                        if (overheadRecordsetReturn.isLockActive())
                        {
                            if ((controller != null) && (controller.isAdReady()) && (controller.isSessionOpen()) && (controller.isVisible()) )
                            {
                                this.owner.handleAdResult(controller, true);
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

                        AppLogger.info(AdLoader.logTag3, ex.getMessage() );
                    }

                }

                if (rankedAdList.size() == 0)
                {
                    AppLogger.info(AdLoader.logTag3, StringDecoder.decodeSeeded(new byte[] {}, new byte[] {}, (byte) 45));
                }
            }
        }
    }

    final AdLoader owner;
}
