package ads.controller;

class PauseTask implements Runnable {

    final AdManager manager;

    PauseTask(AdManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        manager.onLoadFinished();
    }
}
