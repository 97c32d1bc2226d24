package jalvaDex.stackEfficient.namFlushPixel;

import crypto.StringDecoder;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import platform.host.activity.ActivityTracker;
import platform.host.activity.HostActivity;

import jalvaDex.core.config.stringConstants.AppSettings;
import jalvaDex.stackEfficient.filetype.AppLogger;

import ads.controller.AdController;
import ads.controller.AdStateListener;

class ResetNativeTask implements Runnable {

    @Override
    public void run() {
        if (!AppSettings.isShareEnabled()) {
            RefreshTimer.markStart();
        }
        BannerState.fastMode = true;
        AdRegistry.currentActivity = (HostActivity) ActivityTracker.getCurrentActivity();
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
            AdController.setAdView(new RelativeLayout(AdRegistry.currentActivity));
            if (!BannerState.active) {
                BannerState.active = true;
                AdRegistry.currentActivity.addContentView(AdController.getAdView(), new ViewGroup.LayoutParams(-1, -1));
            }
        }
        if (BannerState.layoutParams == null) {
            BannerState.layoutParams = new RelativeLayout.LayoutParams(-2, -2);
            // Centre horizontally and pin to the top or bottom edge.
            BannerState.layoutParams.addRule(14);
            BannerState.layoutParams.addRule(BannerState.enabled3 ? 10 : 12);
            AppLogger.info(BannerState.errTag, StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) -93)+ BannerState.enabled3);
            if (BannerState.enabled3) {
                AdController.getAdView().setGravity(Gravity.TOP);
            } else {
                AdController.getAdView().setGravity(Gravity.BOTTOM);
            }
            for (AdController controller : AdRegistry.modules.values()) {
                if (!controller.isVisible() && AdRegistry.resolveStatus() != AdState.defaultKind) {
                    continue;
                }
                AppLogger.info(BannerState.errTag, controller.buildKey() + StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) -93));
                controller.attachToActivity(AdRegistry.currentActivity);
                try {
                    controller.attachView(AdController.getAdView(), BannerState.layoutParams);
                } catch (IllegalStateException e) {
                    AppLogger.info(BannerState.errTag, StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) -93));
                }
            }
        }
    }
}
