package jalvaDex.stackEfficient.namFlushPixel;

/** placementHard's delayed part: the mediator lets go of the activity. */
class DestroyTask implements Runnable {
    @Override
    public void run() {
        AdMediatorBase.currentActivity = null;
    }
}
