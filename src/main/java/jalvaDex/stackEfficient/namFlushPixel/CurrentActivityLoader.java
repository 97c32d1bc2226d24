/*
 * Stores the activity from modePrioCom.getActivity in AdMediatorBase.currentActivity, cast to
 * pixeMod; destructorScheMiddleware.natiHy posts this task to the UI side.
 */
package jalvaDex.stackEfficient.namFlushPixel;

import valraRex.loopInstantiatedDispatch.rangeInte.modePrioCom;
import valraRex.loopInstantiatedDispatch.rangeInte.pixeMod;

class CurrentActivityLoader implements Runnable {
    @Override
    public void run() {
        AdMediatorBase.currentActivity = (pixeMod) modePrioCom.getActivity();
    }
}
