/*
 * Captures a URL, a size, a blur amount and a rect flag in final fields, so that bitmapSerial
 * later receives exactly the values present when the task was created.
 */
package valraRex.loopInstantiatedDispatch.rangeInte;

/** Hands the queued values to the engine on the engine thread. */
class BitmapSerialTask implements Runnable {

    final String url;
    final int width;
    final int height;
    final float blur;
    final boolean hasRect;

    BitmapSerialTask(String url, int width, int height, float blur, boolean hasRect) {
        this.url = url;
        this.width = width;
        this.height = height;
        this.blur = blur;
        this.hasRect = hasRect;
    }

    @Override
    public void run() {
        incrDeviModifier.bitmapSerial(url, width, height, blur, hasRect);
    }
}
