package valraRex.loopInstantiatedDispatch.rangeInte;

import android.content.Context;
import android.os.Message;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.widget.EditText;

/**
 * The game view: it hands touches, typed text and sensor samples to the engine, and shows or hides the
 * soft keyboard for the engine's text field.
 */
public class prPointer extends SurfaceView {

    static View sharedView;
    static GameTextWatcher textWatcher;
    EditText inputField;
    final GameRenderer renderer = new GameRenderer();
    final GameRenderer listener = renderer;
    final GameRenderer receiver = renderer;
    final GameRenderer handler = renderer;
    boolean textInputActive;
    boolean inputActive;
    final InputTextHandler inputHandler;

    public prPointer(Context context) {
        super(context);
        sharedView = this;
        textWatcher = new GameTextWatcher();
        inputHandler = new InputTextHandler(this);
        setFocusable(true);
        setFocusableInTouchMode(true);
    }

    /** A motion sample from the sensors, for the engine thread. */
    static void postSensorSample(float x, float y, float z, long timestamp) {
        if (pixeMod.instance != null) {
            pixeMod.instance.queueEvent(new NativeSensorTask(x, y, z, timestamp));
        }
    }

    /** Called by the engine: opens the keyboard on the text field with the given text. */
    static void openKeyboard(String text) {
        prPointer view = (prPointer) sharedView;
        Message.obtain(view.inputHandler, 2, text).sendToTarget();
    }

    /** Called by the engine: closes the keyboard. */
    static void closeKeyboard() {
        ((prPointer) sharedView).inputHandler.sendEmptyMessage(3);
    }

    /** Touches go to the engine thread: a new pointer, all moving pointers, a lifted or cancelled pointer. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        pixeMod host = (pixeMod) getContext();
        int index = event.getActionIndex();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_POINTER_DOWN:
                host.queueEvent(new DeferredMove(this, event.getPointerId(index), event.getX(index), event.getY(index)));
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_UP:
                host.queueEvent(new ValueDeliveryTask(this, new int[]{event.getPointerId(index)},
                        new float[]{event.getX(index)}, new float[]{event.getY(index)}));
                break;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_CANCEL:
                int count = event.getPointerCount();
                int[] ids = new int[count];
                float[] xs = new float[count];
                float[] ys = new float[count];
                for (int i = 0; i < count; i++) {
                    ids[i] = event.getPointerId(i);
                    xs[i] = event.getX(i);
                    ys[i] = event.getY(i);
                }
                host.queueEvent(event.getActionMasked() == MotionEvent.ACTION_MOVE
                        ? new ArrayFloatTask(this, ids, xs, ys) : new ValueDeliveryTask(this, ids, xs, ys));
                break;
            default:
                return false;
        }
        return true;
    }

    public void setTextInputActive(boolean active) {
        textInputActive = active;
    }

    public void setInputActive(boolean active) {
        inputActive = active;
    }
}
