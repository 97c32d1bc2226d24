package valraRex.loopInstantiatedDispatch.rangeInte;

import android.view.KeyEvent;
import android.widget.TextView;

/** The keyboard's action key does what the input bar's send button does. */
class EditorActionHandler implements TextView.OnEditorActionListener {

    final ImeEditText editor;

    EditorActionHandler(ImeEditText editor) {
        this.editor = editor;
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        editor.owner.setInputTextAsync(view.getText().toString());
        if (!editor.owner.expanded) {
            editor.owner.hideInput();
        }
        return true;
    }
}
