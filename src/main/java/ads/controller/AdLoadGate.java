package ads.controller;

/**
 * A per-type gate: while the type's ad is on screen it is busy and takes over the calls it is handed, running the
 * last one when it is released.
 */
class AdLoadGate {
    boolean busy;
    private Runnable pending;

    boolean load(Runnable r) {
        if (!busy) {
            return false;
        }
        pending = r;
        return true;
    }

    boolean deferIfBusy(Runnable r) {
        return load(r);
    }

    boolean isReady() {
        return busy;
    }

    void release() {
        busy = false;
        Runnable r = pending;
        pending = null;
        if (r != null) {
            r.run();
        }
    }
}
