/*
 * Places an ad controller's view into a shared overlay on the current activity. The first run
 * builds the banner layout parameters cached in BannerState, and the first run with no overlay
 * adds one full-screen RelativeLayout to the activity's content. Every run then sets the overlay's
 * gravity from BannerState.enabled3. It attaches the session's view only when the session is
 * visible or the mediator status is UNRESTRICTED.
 */
package jalvaDex.stackEfficient.namFlushPixel;

import crypto.StringDecoder;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import jalvaDex.stackEfficient.filetype.AppLogger;

import ads.controller.AdController;

class OverlayLayoutTask implements Runnable {

    OverlayLayoutTask(AdController session) {
        this.session = session;
    }

    @Override
	public void run() {
        // The parameters are built once and shared, so a later change to enabled3 does not move
        // this alignment rule; only the gravity set below follows the flag on each run.
        if (BannerState.layoutParams == null) {
            // -2 is WRAP_CONTENT for both width and height.
            BannerState.layoutParams = new RelativeLayout.LayoutParams(-2, -2);
            // Rule 14 is CENTER_HORIZONTAL; the next rule picks ALIGN_PARENT_TOP (10) when
            // enabled3 is true, else ALIGN_PARENT_BOTTOM (12).
            BannerState.layoutParams.addRule(14);
            BannerState.layoutParams.addRule ( ( (BannerState.enabled3) ? 0xA : 0xC));

            AppLogger.error(BannerState.errTag,  StringDecoder.decodeSeeded(new byte[] {}, new byte[] {}, (byte) -93) + BannerState.enabled3);
        }

        if (AdController.getOverlayView() == null) {
            AdController.setOverlayView(new RelativeLayout(AdMediatorBase.currentActivity));

            // -1 is MATCH_PARENT, so the overlay spans the whole content area the banner is
            // positioned in.
            AdMediatorBase.currentActivity.addContentView(AdController.getOverlayView(), new ViewGroup.LayoutParams(-1, -1));
        }

        //update view
        if (BannerState.enabled3)
        {
            AdController.getOverlayView().setGravity(Gravity.TOP);
        } else
        {
            AdController.getOverlayView().setGravity(Gravity.BOTTOM);
        }

        AppLogger.error (BannerState.errTag,  session.buildKey() + StringDecoder.decodeSeeded(new byte[] {}, new byte[] {}, (byte) -93) + session.isVisible() );


        if (session.isVisible() || AdMediatorBase.resolveStatus() == AdState.UNRESTRICTED) {
            session.bindActivity(AdMediatorBase.currentActivity);

            {
                try {

                    AppLogger.error(BannerState.errTag,  session.buildKey() + StringDecoder.decodeSalted((byte) -93
                        , new byte[] {}
                        , new byte[] {}) );


                        // An IllegalStateException from attaching is only logged, and resetState2
                        // below still runs either way.
                        session.attachView(AdController.getOverlayView(), BannerState.layoutParams);
                }
                catch (IllegalStateException e)
                {
                    AppLogger.info(BannerState.errTag,  StringDecoder.decodeSeeded(new byte[] {}, new byte[] {}, (byte) -93));
                }

                session.resetState2();

            }
        }
    }

    final AdController session;
}
