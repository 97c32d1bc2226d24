/*
 * Carries one pointer-move event (index and coordinates) so it can run later as an onPointerMove
 * call on the owner's listener.
 */
package valraRex.loopInstantiatedDispatch.rangeInte;

class DeferredMove implements Runnable {
    final prPointer     owner;
    final float         y;
    final int           index;
    final float         x;

    DeferredMove(prPointer owner, int index, float x, float y) {
        this.owner = owner;
        this.index = index;
        this.x = x;
        this.y = y;
    }

    @Override
    public void run() {
        // The listener is looked up when run executes, not when the task is built.
        owner.listener.onPointerMove(index, x, y);
    }
}
