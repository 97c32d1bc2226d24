package jalvaDex.stackEfficient.popSoDatabase;

/**
 * Runs a moment after the launcher stops: if it is still stopped, the app has really left the screen,
 * so the next restart starts a new session.
 */
class VerifyTask implements Runnable {

    final GameLauncherActivity owner;

    VerifyTask(GameLauncherActivity owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        if (owner.stopped) {
            owner.bootDone = false;
        }
    }
}
