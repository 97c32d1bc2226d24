/*
 * Runnable that sets the shared static RemoteConfig.cooldownMillis from a count of seconds, so 30
 * becomes 30000.
 */
package jalvaDex.stackEfficient.namFlushPixel.adDisplay;

class SetTimeoutTask implements Runnable {
    final RemoteConfig service;
    final int seconds;

    SetTimeoutTask(RemoteConfig service, int seconds) {
        this.service = service;
        this.seconds = seconds;
    }

    @Override
    public void run() {
        // The multiplication is done in int, so values above 2,147,483 seconds overflow before the
        // assignment.
        RemoteConfig.cooldownMillis = seconds * 1000; // seconds to milliseconds
    }
}
