/*
 * Engine calls for index-keyed edit boxes each wrap their arguments in a runnable and send it to
 * the host activity's UI thread, so they may come from any thread. activateView looks the boxes up
 * in a static index map, and the begin and end notices go back to native code. The constructor
 * must run first, because it stores the container and the host instance in static fields that
 * every call uses.
 */
package valraRex.loopInstantiatedDispatch.rangeInte;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

/** The edit-box helper: the engine's own text boxes over the game view, by index. */
class projectImm {

    static final String TAG = "projectImm";
    static final SparseArray<DeviceListener> instances = new SparseArray<>();
    static pixeMod renderView;
    static RefreshableView refreshableView;
    static ViewGroup container;

    projectImm(ViewGroup container) {
        projectImm.container = container;
        // Read at construction, so the host's static instance must already be set.
        renderView = pixeMod.instance;
        // The cast throws for any other kind of ViewGroup, so the container must be a
        // RefreshableView.
        refreshableView = (RefreshableView) container;
    }

    // Called by the engine.
    static void createEditBox(int index, int x, int y, int width, int height, String text) {
        // runOnUiThread runs the task at once when called on the UI thread and posts it otherwise.
        renderView.runOnUiThread(new EditTextController(index, x, y, width, height, text));
    }

    static void setEditBoxHint(int index, String hint) {
        renderView.runOnUiThread(new SetHintRunnable(index, hint));
    }

    static void setEditBoxVisible(int index, boolean visible) {
        renderView.runOnUiThread(new SetVisibilityRunnable(index, visible));
    }

    static void setEditBoxMaxLength(int index, int maxLength) {
        renderView.runOnUiThread(new DeviceNotifyTask(index, maxLength));
    }

    static void setEditBoxInputType(int index, int inputType) {
        renderView.runOnUiThread(new ReLocalTask(index, inputType));
    }

    static void setEditBoxReturnType(int index, int imeOptions) {
        renderView.runOnUiThread(new IndexedRunnable(index, imeOptions));
    }

    static void openEditBox(int index) {
        renderView.runOnUiThread(new ViewIdRunnable(index));
    }

    static void removeEditBox(int index) {
        renderView.runOnUiThread(new ViewRemovalRunnable(index));
    }

    /** Shows the box and its keyboard. */
    static void activateView(int index) {
        DeviceListener view = instances.get(index);
        // An index that was never created, or has been removed, is ignored.
        if (view == null) {
            return;
        }
        view.setVisibility(View.VISIBLE);
        // The box takes focus before showSoftInput, which opens the keyboard for the focused view.
        view.requestFocus();
        InputMethodManager manager = (InputMethodManager) renderView.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            manager.showSoftInput(view, 0);
        }
    }

    /** The user began to edit the box. */
    static void relayout(int index) {
        editBoxBegin(index);
    }

    /** The user finished editing the box. */
    static void notifyTextChanged(int index, String text, int action) {
        // The action value is passed through to the native side unchanged.
        editBoxEnd(index, text, action);
    }

    static native void editBoxBegin(int index);
    static native void editBoxChanged(int index, String text);
    static native void editBoxEnd(int index, String text, int action);
}
