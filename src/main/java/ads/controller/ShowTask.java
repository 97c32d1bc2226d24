package ads.controller;

class ShowTask implements Runnable {

    final AdController manager;

    ShowTask(AdController manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        manager.markRetryStart(manager.buildKey());

        manager.onPrepare();
    }
}
