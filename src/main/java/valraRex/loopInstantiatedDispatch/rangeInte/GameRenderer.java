package valraRex.loopInstantiatedDispatch.rangeInte;

/** The game view's link to the engine: touches and typed text, each handed to the engine library. */
class GameRenderer {

    void handleInput(int[] ids, float[] xs, float[] ys) {
        touchesMove(ids, xs, ys);
    }

    void onPointerMove(int id, float x, float y) {
        touchBegin(id, x, y);
    }

    void deliverValues(int[] ids, float[] xs, float[] ys) {
        touchesEnd(ids, xs, ys);
    }

    void handleMessage(String text) {
        insertText(text);
    }

    static native void touchBegin(int id, float x, float y);
    static native void touchesMove(int[] ids, float[] xs, float[] ys);
    static native void touchesEnd(int[] ids, float[] xs, float[] ys);
    static native void insertText(String text);
}
