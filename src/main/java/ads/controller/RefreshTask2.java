package ads.controller;

class RefreshTask2 implements Runnable {

    final AdManager manager;

    RefreshTask2(AdManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        manager.requestAd();
    }
}
