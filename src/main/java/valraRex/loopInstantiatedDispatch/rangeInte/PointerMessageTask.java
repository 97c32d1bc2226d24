/*
 * runnable that, when run, passes its stored message string to the handler of the given prPointer.
 */
package valraRex.loopInstantiatedDispatch.rangeInte;

class PointerMessageTask implements Runnable {

    final prPointer pointer;
    final String message;

    PointerMessageTask(prPointer pointer, String message) {
        this.pointer = pointer;
        this.message = message;
    }

    @Override
    public void run() {
        pointer.handler.handleMessage(message);
    }
}
