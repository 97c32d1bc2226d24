package valraRex.loopInstantiatedDispatch.rangeInte;

import okhttp3.Call;

/** Cancels every download of a downloader that the engine lets go. */
class ReleaseRequestTask implements Runnable {

    final HttpRequest owner;

    ReleaseRequestTask(HttpRequest owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        for (Call call : owner.map.values()) {
            call.cancel();
        }
    }
}
