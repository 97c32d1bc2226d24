/*
 * Runnable that calls releaseResources on the GameLauncherActivity passed to its constructor.
 */
package jalvaDex.stackEfficient.popSoDatabase;

class ReleaseResourcesTask implements Runnable {
        final GameLauncherActivity host;
        ReleaseResourcesTask(GameLauncherActivity a) { this.host = a; }
        @Override public void run() { host.releaseResources(); }
    }
