/*
 * mutable per-axis deltas, starting at zero, tied to the metSubComp given at construction.
 */
package valraRex.loopInstantiatedDispatch.rangeInte;

class MotionVector {

    public float deltaX, deltaY, deltaZ;
    final metSubComp component;

    MotionVector(metSubComp component) {
        this.component = component;
        this.deltaX = 0.0f;
        this.deltaY = 0.0f;
        this.deltaZ = 0.0f;
    }
}
