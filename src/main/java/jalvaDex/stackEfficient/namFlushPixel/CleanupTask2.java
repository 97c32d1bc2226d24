package jalvaDex.stackEfficient.namFlushPixel;

class CleanupTask2 implements Runnable {
    final UiRouteTask owner;
    CleanupTask2(UiRouteTask owner) {
        this.owner = owner;
    }
    public void run() {
        foSave.delegate.markAdShown();
    }
}
