/*
 * Runnable queued by incrDeviModifier.postParTask; running it calls the native parFi with the
 * stored path and skip.
 */
package valraRex.loopInstantiatedDispatch.rangeInte;

class ParFiTask implements Runnable {
    final String path;
    final int skip;

    ParFiTask(String path, int skip) {
        this.path = path;
        this.skip = skip;
    }

    @Override
    public void run() {
        incrDeviModifier.parFi(path, skip);
    }
}
