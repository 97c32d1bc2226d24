package valraRex.loopInstantiatedDispatch.rangeInte;

import android.content.Context;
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

    public prPointer(Context context) {
        super(context);
        sharedView = this;
        setFocusable(true);
        setFocusableInTouchMode(true);
    }

    /** A motion sample from the sensors, for the engine thread. */
    static void postSensorSample(float x, float y, float z, long timestamp) {
        if (pixeMod.instance != null) {
            pixeMod.instance.queueEvent(new NativeSensorTask(x, y, z, timestamp));
        }
    }

    public void setTextInputActive(boolean active) {
        textInputActive = active;
    }

    public void setInputActive(boolean active) {
        inputActive = active;
    }
}
