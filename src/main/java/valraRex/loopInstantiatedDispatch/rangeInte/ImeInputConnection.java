/*
 * Wraps an input connection for an ImeEditText and acts on two key events before passing them on.
 * Delete key-down removes the last character, and a digit key-up writes that digit into the text
 * in place of the selection.
 */
package valraRex.loopInstantiatedDispatch.rangeInte;

import android.view.KeyEvent;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;

class ImeInputConnection extends InputConnectionWrapper {
    final ImeEditText     editor;

    public ImeInputConnection(ImeEditText editor, InputConnection target, boolean mutable) {
        super(target, mutable);
        this.editor = editor;
    }

    @Override
    public boolean commitText(CharSequence text, int newCursorPosition) {
        return super.commitText(text, newCursorPosition);
    }

    @Override
    public boolean sendKeyEvent(KeyEvent event) {
        // The editor handles delete on key-down; the event is still forwarded to the wrapped
        // connection at the end.
        if (event.getKeyCode() == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN) {
            this.editor.deleteLastChar();
        } else if (event.getAction() == KeyEvent.ACTION_UP && event.getKeyCode() >= KeyEvent.KEYCODE_0 && event.getKeyCode() <= KeyEvent.KEYCODE_9) {  // number
            try {
                int selectionStart = editor.getSelectionStart();
                // Replaces the selection with the digit. For example, text "abcd" with the caret
                // at 2 and KEYCODE_5 gives "ab5cd", and the caret moves to 3.
                editor.setText(editor.getText().toString().substring(0, editor.getSelectionStart())
                        + (event.getKeyCode() - KeyEvent.KEYCODE_0)
                        + editor.getText().toString().substring(editor.getSelectionEnd(), editor.getText().length()));
                selectionStart += 1;
                setSelection(selectionStart, selectionStart);
            } catch (Exception ignored) {
                ;
            }
        }
        return super.sendKeyEvent(event);
    }
}
