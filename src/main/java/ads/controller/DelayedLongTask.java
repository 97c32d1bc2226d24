package ads.controller;

class DelayedLongTask implements Runnable {

    final AdManager manager;
    final long delayMillis;

    DelayedLongTask(AdManager manager, long delayMillis) {
        this.manager = manager;
        this.delayMillis = delayMillis;
    }

    @Override
    public void run() {
        manager.loadDelayed(delayMillis);
    }
}
