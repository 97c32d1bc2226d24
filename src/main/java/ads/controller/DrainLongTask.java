package ads.controller;

class DrainLongTask implements Runnable {

    final AdManager manager;
    final long value;

    DrainLongTask(AdManager manager, long value) {
        this.manager = manager;
        this.value = value;
    }

    @Override
    public void run() {
        manager.drainDelayed(value);
    }
}
