package valraRex.loopInstantiatedDispatch.rangeInte;

import android.text.Editable;
import android.text.TextWatcher;

/** Hands the input bar's text on to its owner as it is edited. */
class ImeTextWatcher implements TextWatcher {

    final ImeEditText editor;

    ImeTextWatcher(ImeEditText editor) {
        this.editor = editor;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        editor.owner.setTextAsync(editable.toString());
    }
}
