/*
 * Mutable float point tied to a poOperatingInheritance owner. It can start at the origin, take
 * given coordinates, or copy another point.
 */
package valraRex.loopInstantiatedDispatch.rangeInte;

class FloatPoint {
    public float x;
    public float y;

    final poOperatingInheritance        owner;

    FloatPoint(poOperatingInheritance owner) {
        this.owner = owner;
    }

    void set(float x, float y) {
        this.x = x;
        this.y = y;
    }

    FloatPoint(poOperatingInheritance owner, float x, float y) {
        this.owner = owner;
        this.x = x;
        this.y = y;
    }

    /**
     * Both coordinates are copied, so later changes to pt do not affect this point.
     */
    FloatPoint(poOperatingInheritance owner, FloatPoint pt) {
        this.owner = owner;
        this.x = pt.x;
        this.y = pt.y;
    }
}
