/*
 * Freezes six arguments in final fields and forwards them in the same order to derivedSearchReso,
 * so the call sees the values as they were when the task was queued.
 */
package valraRex.loopInstantiatedDispatch.rangeInte;

/** Hands the queued values to the engine on the engine thread. */
class DerivedSearchTask implements Runnable {

    final String tag;
    final int row;
    final int dr;
    final boolean isCopy;
    final float rate;
    final boolean equalRange;

    DerivedSearchTask(String tag, int row, int dr, boolean isCopy, float rate, boolean equalRange) {
        this.tag = tag;
        this.row = row;
        this.dr = dr;
        this.isCopy = isCopy;
        this.rate = rate;
        this.equalRange = equalRange;
    }

    @Override
    public void run() {
        incrDeviModifier.derivedSearchReso(tag, row, dr, isCopy, rate, equalRange);
    }
}
