/*
 * When run, this hands the wrapped task to AdMediatorBase.runDelayed instead of running it
 * directly.
 */
package jalvaDex.stackEfficient.namFlushPixel;

class MainThreadPoster implements Runnable {
    final Runnable task;

    MainThreadPoster(Runnable task) {
        this.task = task;
    }

    @Override
    public void run() {
        AdMediatorBase.runDelayed(task);
    }
}
