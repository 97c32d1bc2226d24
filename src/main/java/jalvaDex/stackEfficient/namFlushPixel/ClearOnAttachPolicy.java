package jalvaDex.stackEfficient.namFlushPixel;

import android.widget.RelativeLayout;

import ads.controller.AdController;

/** The rotation step's action: shows the winner's type-11 ad in the root layout. */
class ClearOnAttachPolicy extends AdConsumer {
    final boolean isRoot;

    ClearOnAttachPolicy(boolean isRoot) {
        this.isRoot = isRoot;
    }

    @Override
    public void accept(AdController ad) {
        ad.showInLayout(AdController.getBatchSize(), new RelativeLayout.LayoutParams(-1, -1), -10001, 11);
        ad.handleResponse(AdMediatorBase.currentActivity, -10001, 11, null);
        if (isRoot) {
            ErrorReporter.reportError(ad.buildKey());
        }
    }
}
