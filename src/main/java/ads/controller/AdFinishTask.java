package ads.controller;

class AdFinishTask implements Runnable {

    final AdManager manager;

    AdFinishTask(AdManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        manager.onDetach();
    }
}
