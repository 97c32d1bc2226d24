/*
 * Holds four motion vectors, each built over the same sensor object, and one offset whose x, y and
 * z fields start at zero.
 */
package valraRex.loopInstantiatedDispatch.rangeInte;

/** The latest motion values from the sensors. */
class OrientationData {

    final MotionVector acceleration;
    final MotionVector linearAcceleration;
    final MotionVector rotationRate;
    final MotionVector rotation;
    /**
     * The offset object is created with this holder and never replaced; only its three fields can
     * change.
     */
    final Offset scale = new Offset();

    OrientationData(metSubComp sensors) {
        acceleration = new MotionVector(sensors);
        linearAcceleration = new MotionVector(sensors);
        rotationRate = new MotionVector(sensors);
        rotation = new MotionVector(sensors);
    }

    static class Offset {
        float offsetX, offsetY, offsetZ;
    }
}
