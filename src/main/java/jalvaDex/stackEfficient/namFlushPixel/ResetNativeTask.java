/*
 * Prepares the shared banner container on the current activity. It turns on fast mode, stores the
 * activity, and installs a listener that passes controller success, failure and ready events to
 * BannerState. It then creates the root RelativeLayout if there is none. While no layout params
 * exist yet, it builds params that centre banners at the top or bottom and attaches each eligible
 * module controller. Once those params are set, later runs skip the attach loop.
 */
package jalvaDex.stackEfficient.namFlushPixel;

import crypto.StringDecoder;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import valraRex.loopInstantiatedDispatch.rangeInte.modePrioCom;
import valraRex.loopInstantiatedDispatch.rangeInte.pixeMod;

import jalvaDex.robPeDot.constantPrin.stringConstants.ConfigHelper;
import jalvaDex.stackEfficient.filetype.AppLogger;

import ads.controller.AdController;
import ads.controller.AdStateListener;

class ResetNativeTask implements Runnable {

    @Override
    public void run() {
        if (!ConfigHelper.isShareEnabled()) {
            // The refresh timer start is recorded only while sharing is disabled.
            RefreshTimer.markStart();
        }
        BannerState.fastMode = true;
        // The current activity must be a pixeMod, or this cast throws ClassCastException.
        AdMediatorBase.currentActivity = (pixeMod) modePrioCom.getActivity();
        AdController.setListener2(new AdStateListener() {
            @Override
            public void onSuccess() {
                BannerState.postFlag(true);
            }

            @Override
            public void onFailure() {
                BannerState.postState(true);
            }

            @Override
            public void onReady() {
                BannerState.markReady();
            }
        });
        if (AdController.getAdView() == null) {
            AdController.setAdView(new RelativeLayout(AdMediatorBase.currentActivity));
            // The active flag stops the container being added to the content view a second time,
            // even if the ad view has been reset to null.
            if (!BannerState.active) {
                BannerState.active = true;
                AdMediatorBase.currentActivity.addContentView(AdController.getAdView(), new ViewGroup.LayoutParams(-1, -1));
            }
        }
        if (BannerState.layoutParams == null) {
            // -2, -2 is WRAP_CONTENT, so each banner keeps its own size inside the full-size
            // container.
            BannerState.layoutParams = new RelativeLayout.LayoutParams(-2, -2);
            // Centre horizontally and pin to the top or bottom edge.
            BannerState.layoutParams.addRule(14);
            // With enabled3 the banner is pinned to the parent's top (rule 10), otherwise to the
            // bottom (rule 12); the container's gravity below matches.
            BannerState.layoutParams.addRule(BannerState.enabled3 ? 10 : 12);
            AppLogger.info(BannerState.errTag, StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) -93)+ BannerState.enabled3);
            if (BannerState.enabled3) {
                AdController.getAdView().setGravity(Gravity.TOP);
            } else {
                AdController.getAdView().setGravity(Gravity.BOTTOM);
            }
            for (AdController controller : AdMediatorBase.modules.values()) {
                // Hidden controllers are skipped unless the status is UNRESTRICTED, in which case
                // all controllers are attached.
                if (!controller.isVisible() && AdMediatorBase.resolveStatus() != AdState.UNRESTRICTED) {
                    continue;
                }
                AppLogger.info(BannerState.errTag, controller.buildKey() + StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) -93));
                controller.attachToActivity(AdMediatorBase.currentActivity);
                // An IllegalStateException from one controller is only logged, so the remaining
                // controllers are still attached.
                try {
                    controller.attachView(AdController.getAdView(), BannerState.layoutParams);
                } catch (IllegalStateException e) {
                    AppLogger.info(BannerState.errTag, StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) -93));
                }
            }
        }
    }
}
