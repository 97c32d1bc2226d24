/*
 * A mutable x, y pair tied to its TouchTracker; the one-argument constructor starts the point at
 * the origin.
 */
package valraRex.loopInstantiatedDispatch.rangeInte;

class TouchPoint {
    final TouchTracker owner;
    public float x;
    public float y;

    TouchPoint(TouchTracker tracker) {
        this.owner = tracker;
        this.x = 0.0f;
        this.y = 0.0f;
    }

    TouchPoint(TouchTracker tracker, float f, float f2) {
        this.owner = tracker;
        this.x = f;
        this.y = f2;
    }
}
