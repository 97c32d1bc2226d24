package ads.controller;

class TimedLongTask implements Runnable {

    final AdManager manager;
    final long value;

    TimedLongTask(AdManager manager, long value) {
        this.manager = manager;
        this.value = value;
    }

    @Override
    public void run() {
        manager.postDelayed2(value);
    }
}
