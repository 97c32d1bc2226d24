/*
 * Runnable that holds an int array and two float arrays and, when run, passes those same three
 * arrays in this order to target.renderer.handleInput.
 */
package valraRex.loopInstantiatedDispatch.rangeInte;

class ArrayFloatTask implements Runnable {
    final prPointer target;
    final int[] type;
    final float[] y;
    final float[] data;

    ArrayFloatTask(prPointer target, int[] type, float[] y, float[] data) {
        this.target = target;
        this.type = type;
        this.y = y;
        this.data = data;
    }

    @Override
    public void run() {
        target.renderer.handleInput(type, y, data);
    }
}
