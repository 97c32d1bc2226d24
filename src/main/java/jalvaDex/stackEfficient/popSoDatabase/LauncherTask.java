package jalvaDex.stackEfficient.popSoDatabase;

/** The launch checks, queued by the launcher: screen setup, the Play-services check, the launch time. */
class LauncherTask implements Runnable {

    final GameLauncherActivity owner;

    LauncherTask(GameLauncherActivity owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.paletteInnerLif();
    }
}
