/*
 * On each layout pass, reads the visible window frame and passes its bottom edge to
 * setKeyboardTop.
 */
package valraRex.loopInstantiatedDispatch.rangeInte;

import android.graphics.Rect;
import android.view.ViewTreeObserver;

/** Keeps the input bar just above the soft keyboard. */
class LayoutChangeListener implements ViewTreeObserver.OnGlobalLayoutListener {

    final ImeEditText editor;

    LayoutChangeListener(ImeEditText editor) {
        this.editor = editor;
    }

    @Override
    public void onGlobalLayout() {
        if (editor.getVisibility() != android.view.View.VISIBLE) {
            return;
        }
        Rect visible = new Rect();
        editor.getWindowVisibleDisplayFrame(visible);
        // Frames ending at 0 or at full screen height are skipped and the last position is kept; a
        // bottom of 1200 on a 1920 screen is passed on.
        if (visible.bottom > 0 && visible.bottom < editor.screenHeight) {
            editor.setKeyboardTop(visible.bottom);
        }
    }
}
