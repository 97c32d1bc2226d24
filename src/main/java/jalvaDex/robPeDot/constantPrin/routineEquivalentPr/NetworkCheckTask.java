package jalvaDex.robPeDot.constantPrin.routineEquivalentPr;

/**
 * Refreshes the Wi-Fi state and reschedules itself every second.
 */
class NetworkCheckTask implements Runnable {
    @Override
    public void run() {
        NetworkMonitor.updateConnectionState();
        NetworkMonitor.handler.postDelayed(this, 1000L);
    }
}
